package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject
import java.util.concurrent.Callable

/**
 * QuerySubject.nextPage: asks for the page after the last one asked for (page 1 the first time).
 * Pages load one after another; once a page came back short the query is complete and later pages
 * are not requested (RxActionFunction).
 */
class NextPageCallable(private val querySubject: QuerySubject<*, *>) : Callable<Unit> {

    override fun call() {
        // Shares the lock with a filter reload, so reading the last page and asking for the next
        // is one step.
        synchronized(querySubject) {
            // No page asked yet: 0 + 1 gives page 1.
            querySubject.pageSubject.onNext((querySubject.pageSubject.value ?: 0) + 1)
        }
    }
}
