package unnamed

import com.torvifen.mc.model.result.McResult

class FoldResultLambda(
    private val result: McResult<*>,
    private val transform: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> McResult<*> {

    /**
     * Folds the result; a failure goes to the shared failure lambda, a success is combined with
     * both captured values and the argument.
     */
    override fun invoke(value: Any?): McResult<*> =
        result.fold(FailureResultLambda.INSTANCE, TransformValuesLambda(transform, first, second, value))
}
