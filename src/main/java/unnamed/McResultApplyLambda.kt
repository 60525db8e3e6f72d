package unnamed

import com.torvifen.mc.model.result.McResult

/**
 * Success branch of McResultFoldLambda: [transform] gets the two captured values and then the
 * value of the folded result; its outcome is wrapped as a success.
 */
class McResultApplyLambda(
    private val transform: Function3<Any?, Any?, Any?, Any?>,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> McResult<Any?> {

    /**
     * Whatever transform returns becomes the success value, null included; first and second are
     * fixed at construction.
     */
    override fun invoke(value: Any?): McResult<Any?> = McResult(transform(first, second, value))
}
