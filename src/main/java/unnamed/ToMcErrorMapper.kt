/*
 * Converts any Throwable to an McError through toMcError. The companion keeps one shared instance.
 */
package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

class ToMcErrorMapper : (Throwable) -> McError {

    override fun invoke(e: Throwable): McError {
        return e.toMcError()
    }

    companion object {
        val instance = ToMcErrorMapper()
    }
}
