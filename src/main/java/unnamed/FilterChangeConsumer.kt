package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject
import io.reactivex.functions.Consumer

/**
 * One RxJava consumer shared by two call sites; the constructor used fixes the kind:
 * - [QuerySubject] (its filter subject): a filter change reloads the query from page 1 with the new
 *   filter. The filter the subject is seeded with at construction is no change: it loads nothing, so
 *   a query loads its first page when it is first asked to (nextPage, refresh) or given a filter.
 * - a function (doOnNext of triggerResult, back on the main thread): the screen's onStopLoading.
 */
class FilterChangeConsumer private constructor(
    private val kind: Int,
    private val target: Any,
    private val seed: Any?
) : Consumer<Any?> {

    // Made while the query is built, so the filter subject still holds the item it was seeded with.
    constructor(querySubject: QuerySubject<*, *>) : this(QUERY_SUBJECT, querySubject, querySubject.filterSubject.value)

    /**
     * No seed here: every item stops the loading.
     */
    constructor(onStopLoading: () -> Unit) : this(STOP_LOADING, onStopLoading, null)

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            QUERY_SUBJECT -> {
                // The seed item itself (not an equal filter set later) is skipped.
                if (t === seed) return
                val subject = target as QuerySubject<*, *>
                // Locked on the subject, as NextPageCallable does, so a reload and a next-page
                // request don't interleave their page numbers.
                synchronized(subject) {
                    // Page 1 makes QueryPageCallback replace the records instead of adding to
                    // them.
                    subject.pageSubject.onNext(1)
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }

    private companion object {
        const val QUERY_SUBJECT = 0
        const val STOP_LOADING = 1
    }
}
