package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The concatMap step of triggerResult: each trigger starts the request [observableSource] builds
 * for it. A request that fails (or can't be built) comes out as an error result, so the trigger
 * stream goes on and later triggers still start their requests.
 */
class ConcatMapObservableFunction<T, R>(
    private val observableSource: (T) -> Observable<McResult<R>>
) : Function<T, Observable<McResult<R>>> {

    /**
     * defer also catches a throw while building the request, so it reaches onErrorReturn as an
     * error result instead of ending the trigger stream.
     */
    override fun apply(trigger: T): Observable<McResult<R>> =
        Observable.defer { observableSource(trigger) }
            .onErrorReturn { it.toMcError() }
}
