package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Error branch shared by FoldResultLambda and SwitchMapFunction's page mapping ([INSTANCE]): the
 * error is passed on as an error result.
 */
class FailureResultLambda private constructor() : (Throwable) -> McError {

    /**
     * Only the type changes; the failure is not logged or recovered here.
     */
    override fun invoke(error: Throwable): McError = error.toMcError()

    companion object {
        // One instance, shared by both callers.
        @JvmField
        val INSTANCE = FailureResultLambda()
    }
}
