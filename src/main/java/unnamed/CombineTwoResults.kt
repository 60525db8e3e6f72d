package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.BiFunction

/**
 * Combiner for the two-source successCombineLatest: the values of both results go to combiner only
 * when both succeeded.
 */
internal class CombineTwoResults<T1, T2, R>(
    private val combiner: (T1, T2) -> R
) : BiFunction<McResult<T1>, McResult<T2>, McResult<R>> {

    /**
     * If r1 failed and r2 succeeded, the output carries r1's error and r2's value is never read.
     */
    override fun apply(r1: McResult<T1>, r2: McResult<T2>): McResult<R> {
        // The first failed result, in source order, is passed on as the combined error.
        return r1.fold({ it.toMcError() }) { v1 ->
            r2.fold({ it.toMcError() }) { v2 ->
                McResult(combiner(v1, v2))
            }
        }
    }
}
