/*
 * Collects successful McResult lists into one seed list for a reduce. A failed result leaves the
 * seed unchanged.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.BiFunction

object CollectResultsReducer : BiFunction<MutableList<Any?>, McResult<List<Any?>>, MutableList<Any?>> {


    /**
     * Mutates and returns the same seed instance.
     */
    override fun apply(
        seed: MutableList<Any?>,
        result: McResult<List<Any?>>
    ): MutableList<Any?> = result.fold({ seed }, { seed.apply { addAll(it) } })
}
