/*
 * Converts any Throwable into the app's error value through toMcError.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ErrorToMcErrorMapper : (Throwable) -> Any {

    override operator fun invoke(error: Throwable) = error.toMcError()
}
