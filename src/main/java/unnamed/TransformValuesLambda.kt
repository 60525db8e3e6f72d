package unnamed

import com.torvifen.mc.model.result.McResult

/**
 * Success branch of FoldResultLambda: [transform] gets the three captured values and then the value
 * of the folded result; its outcome is wrapped as a success.
 */
class TransformValuesLambda(
    private val transform: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?) -> McResult<Any?> {

    /**
     * The folded value always comes last, after first, second and third, matching transform's
     * parameter order.
     */
    override fun invoke(value: Any?): McResult<Any?> = McResult(transform(first, second, third, value))
}
