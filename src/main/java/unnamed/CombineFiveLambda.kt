package unnamed

import com.torvifen.mc.model.result.McResult

internal class CombineFiveLambda<T1, T2, T3, T4, T5, R>(
    private val firstResult: McResult<T1>,
    private val secondResult: McResult<T2>,
    private val combiner: (T1, T2, T3, T4, T5) -> R,
    private val firstArg: T3,
    private val secondArg: T4
) : (Any) -> Any {

    override fun invoke(value: Any): Any {
        // A failed firstResult is passed through unchanged; otherwise value and both results feed the
        // combiner.
        return firstResult.fold(
            ErrorPassThroughLambda,
            CombineFiveInnerLambda(secondResult, combiner, firstArg, secondArg, value)
        )
    }
}
