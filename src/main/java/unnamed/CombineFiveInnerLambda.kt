package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

/**
 * Inner success branch of the five-value combine (CombineFiveLambda): given the fourth value, folds
 * the last [result]; when it succeeded too, [combiner] gets the three captured values, the fourth
 * and the fifth, in that order. A failed last result is passed on as the combined error.
 */
class CombineFiveInnerLambda(
    private val result: McResult<*>,
    private val combiner: Function5<*, *, *, *, *, *>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : (Any?) -> McResult<*> {

    /**
     * The unchecked cast lets any five arguments through, so a combiner with narrower parameter
     * types fails with ClassCastException when invoked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(fourth: Any?): McResult<*> =
        result.fold({ it.toMcError() }) { fifth ->
            McResult((combiner as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(first, second, third, fourth, fifth))
        }
}
