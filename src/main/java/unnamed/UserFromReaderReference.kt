/*
 * A function wrapper that builds a Bugsnag User from a JsonReader using User.Companion.fromReader.
 */
package unnamed

import android.util.JsonReader
import com.bugsnag.android.User

class UserFromReaderReference constructor(private val companion: User.Companion) : Function1<JsonReader, User> {

    override fun invoke(jsonReader: JsonReader): User {
        return companion.fromReader(jsonReader)
    }
}
