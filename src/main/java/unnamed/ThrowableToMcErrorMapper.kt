/*
 * Converts a Throwable into the app's error value through toMcError.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ThrowableToMcErrorMapper : (Throwable) -> Any {

    override operator fun invoke(t: Throwable) = t.toMcError()
}
