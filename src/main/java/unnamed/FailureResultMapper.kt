package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Error branch of resultMap (ActionDispatchFunction): a failed result skips the mapper and is passed
 * on as the same error.
 */
object FailureResultMapper : (Throwable) -> McError {
    /**
     * The mapper never runs for a failure; only the error's type changes.
     */
    override fun invoke(error: Throwable): McError = error.toMcError()
}
