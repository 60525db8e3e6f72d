package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function4

/**
 * Combiner for the four-source successCombineLatest: combiner runs only when all four results
 * succeeded.
 */
internal class CombineFourResults<T1, T2, T3, T4, R>(
    private val combiner: (T1, T2, T3, T4) -> R
) : Function4<McResult<T1>, McResult<T2>, McResult<T3>, McResult<T4>, McResult<R>> {

    /**
     * Success values reach combiner in order r1 to r4. If r1 succeeds and r3 fails, the output is
     * r3's error and r4 is never looked at.
     */
    override fun apply(r1: McResult<T1>, r2: McResult<T2>, r3: McResult<T3>, r4: McResult<T4>): McResult<R> {
        // The first failed result, in source order, is passed on as the combined error.
        return r1.fold({ it.toMcError() }) { v1 ->
            r2.fold({ it.toMcError() }) { v2 ->
                r3.fold({ it.toMcError() }) { v3 ->
                    r4.fold({ it.toMcError() }) { v4 ->
                        McResult(combiner(v1, v2, v3, v4))
                    }
                }
            }
        }
    }
}
