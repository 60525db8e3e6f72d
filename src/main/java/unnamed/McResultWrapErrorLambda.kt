package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Error branch of McResultApplyFunction: the error is passed on as an error result.
 */
object McResultWrapErrorLambda : (Throwable) -> McError {
    /**
     * Only the type changes; nothing is logged or retried here.
     */
    override fun invoke(error: Throwable): McError = error.toMcError()
}
