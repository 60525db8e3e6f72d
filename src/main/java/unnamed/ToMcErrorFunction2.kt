/*
 * Singleton function that converts a Throwable with the toMcError extension.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

private object ToMcErrorFunction2 : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? {
        return error.toMcError()
    }
}
