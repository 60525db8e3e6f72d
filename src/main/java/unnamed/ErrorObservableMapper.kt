package unnamed

import io.reactivex.Observable

/**
 * Turns an error result into an error stream, for callers that take plain values.
 */
object ErrorObservableMapper : (Throwable) -> Observable<Nothing> {

    /**
     * Observable<Nothing> emits no value, so it fits a stream of any type.
     */
    override fun invoke(error: Throwable): Observable<Nothing> = Observable.error(error)
}
