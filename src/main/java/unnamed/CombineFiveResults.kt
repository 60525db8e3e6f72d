package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function5

/**
 * Combiner for the five-source successCombineLatest: combiner runs only when all five results
 * succeeded.
 */
internal class CombineFiveResults<T1, T2, T3, T4, T5, R>(
    private val combiner: (T1, T2, T3, T4, T5) -> R
) : Function5<McResult<T1>, McResult<T2>, McResult<T3>, McResult<T4>, McResult<T5>, McResult<R>> {

    /**
     * With several failures only the earliest error comes out: if r2 and r4 both failed, the
     * output carries r2's error. combiner gets the values in source order, v1 first.
     */
    override fun apply(
        r1: McResult<T1>,
        r2: McResult<T2>,
        r3: McResult<T3>,
        r4: McResult<T4>,
        r5: McResult<T5>
    ): McResult<R> {
        // The first failed result, in source order, is passed on as the combined error.
        return r1.fold({ it.toMcError() }) { v1 ->
            r2.fold({ it.toMcError() }) { v2 ->
                r3.fold({ it.toMcError() }) { v3 ->
                    r4.fold({ it.toMcError() }) { v4 ->
                        r5.fold({ it.toMcError() }) { v5 ->
                            McResult(combiner(v1, v2, v3, v4, v5))
                        }
                    }
                }
            }
        }
    }
}
