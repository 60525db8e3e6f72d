package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Error branch of CombineFiveLambda: a failed result is passed on as the combined error.
 */
object ErrorPassThroughLambda : (Throwable) -> McError {
    /**
     * The throwable becomes an McError, which fits a result of any value type.
     */
    override fun invoke(error: Throwable): McError = error.toMcError()
}
