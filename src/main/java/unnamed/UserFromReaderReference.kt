package unnamed

import android.util.JsonReader
import com.bugsnag.android.User

/**
 * Wraps User.Companion.fromReader as a function value taking a JsonReader.
 */
class `UserFromReaderReference` constructor(private val `$receiver`: User.Companion) : Function1<JsonReader, User> {

    override fun invoke(jsonReader: JsonReader): User {
        return `$receiver`.fromReader(jsonReader)
    }
}
