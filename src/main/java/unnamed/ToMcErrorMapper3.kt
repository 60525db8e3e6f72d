/*
 * A single shared function object that turns any Throwable into an McResult error through
 * toMcError.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

object ToMcErrorMapper3 : (Throwable) -> McResult<Nothing> {
    override fun invoke(throwable: Throwable): McResult<Nothing> = throwable.toMcError()
}
