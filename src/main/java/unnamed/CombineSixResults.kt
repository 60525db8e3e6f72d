/*
 * Adapts a six-argument combiner into an RxJava Function6 over McResult values by folding the
 * first result and handing the other five values to CombineSixLambda.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

import io.reactivex.functions.Function6

internal class CombineSixResults<T1, T2, T3, T4, T5, T6, R>(
    private val combiner: (T1, T2, T3, T4, T5, T6) -> R
) : Function6<Any, Any, Any, Any, Any, Any, Any> {
    override fun apply(
        r1: Any,
        r2: Any,
        r3: Any,
        r4: Any,
        r5: Any,
        r6: Any
    ): Any {
        // r1 must be an McResult, or this cast throws; a failed r1 goes to ToMcErrorFunction.
        return (r1 as McResult<T1>).fold(
            ToMcErrorFunction,
            CombineSixLambda(r2, r3, r4, r5, r6, combiner)
        ) as McResult<R>
    }
}
