package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError

/**
 * Success branch of CombineSixResults: receives the value of the first result and folds the other
 * five; combiner runs only when all of them succeeded.
 */
internal class CombineSixLambda<T1, T2, T3, T4, T5, T6, R>(
    private val r2: Any,
    private val r3: Any,
    private val r4: Any,
    private val r5: Any,
    private val r6: Any,
    private val combiner: (T1, T2, T3, T4, T5, T6) -> R
) : (T1) -> McResult<R> {

    /**
     * r2 to r6 are held as Any. Each cast checks only McResult, so a result whose value type
     * doesn't match fails with ClassCastException only where that value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v1: T1): McResult<R> {
        // The first failed result, in source order, is passed on as the combined error.
        return (r2 as McResult<T2>).fold({ it.toMcError() }) { v2 ->
            (r3 as McResult<T3>).fold({ it.toMcError() }) { v3 ->
                (r4 as McResult<T4>).fold({ it.toMcError() }) { v4 ->
                    (r5 as McResult<T5>).fold({ it.toMcError() }) { v5 ->
                        (r6 as McResult<T6>).fold({ it.toMcError() }) { v6 ->
                            McResult(combiner(v1, v2, v3, v4, v5, v6))
                        }
                    }
                }
            }
        }
    }
}
