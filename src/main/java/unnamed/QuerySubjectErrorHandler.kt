/*
 * Records an error on the query subject. It keeps the latest records with the error attached, or
 * emits an empty result carrying the error when no value exists yet.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.result.McQueryResult

class QuerySubjectErrorHandler<T>(
        val subject: QuerySubject<T, *>
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        subject.recordsSubject.onNext((subject.recordsSubject.value?.copy(
                error = t)) ?: McQueryResult(emptyList(), t, false))
    }
}
