package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function3

/**
 * Combiner for the three-source successCombineLatest: combiner runs only when all three results
 * succeeded.
 */
internal class CombineThreeResults<T1, T2, T3, R>(
    private val combiner: (T1, T2, T3) -> R
) : Function3<McResult<T1>, McResult<T2>, McResult<T3>, McResult<R>> {

    /**
     * combiner is not called at all when any of the three failed, so it needs no failure handling
     * of its own.
     */
    override fun apply(r1: McResult<T1>, r2: McResult<T2>, r3: McResult<T3>): McResult<R> {
        // The first failed result, in source order, is passed on as the combined error.
        return r1.fold({ it.toMcError() }) { v1 ->
            r2.fold({ it.toMcError() }) { v2 ->
                r3.fold({ it.toMcError() }) { v3 ->
                    McResult(combiner(v1, v2, v3))
                }
            }
        }
    }
}
