package unnamed

import com.torvifen.mc.model.result.McResult

private class ResultFoldStep(
    private val operation: (Any?, Any?, Any?) -> Any?,
    private val value: Any?,
    private val context: Any?
) : (Any?) -> McResult<Any?> {
    /**
     * Calls operation with value, context and input last, and wraps the result in McResult.
     */
    override fun invoke(input: Any?): McResult<Any?> {
        return McResult(operation(value, context, input))
    }
}
