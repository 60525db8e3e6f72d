package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McQueryResult

/**
 * Success branch of a loaded page (ConsumerDispatcher): page 1 replaces the records (a first load,
 * a refresh or a filter change), a later page is added after them. The query is complete when the
 * backend sent fewer records than the page size, records the app left out counted in; any earlier
 * error is cleared.
 */
class QueryPageCallback(private val page: Int, private val querySubject: QuerySubject<*, *>) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val subject = querySubject as QuerySubject<Any?, *>
        val loaded = value as Page<Any?>
        val records = loaded.records
        // Locked on the subject like page requests, so reading and replacing the records is one
        // step.
        synchronized(subject) {
            val previous = if (page == 1) emptyList() else subject.recordsSubject.value?.records.orEmpty()
            // E.g. page size 20: 18 records plus 1 left out make 19, so the query is complete; 20
            // would not be.
            subject.recordsSubject.onNext(McQueryResult(previous + records, null, records.size + loaded.leftOut < subject.pageSize))
        }
    }
}
