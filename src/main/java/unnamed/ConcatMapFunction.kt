package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Mapping step for concatMap; kind 1 (successConcatMap) hands the value inside an McResult item to
 * the mapper.
 */
class ConcatMapFunction<T, R>(
    private val mapper: (T) -> ObservableSource<R>,
    private val kind: Int
) : Function<Any, ObservableSource<R>> {

    // A failed result skips the mapper and comes out as a single error result, so the concat goes
    // on with the next item; R must then be an McResult type.
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): ObservableSource<R> =
        (t as McResult<T>).fold({ Observable.just(it.toMcError() as R) }, mapper)
}
