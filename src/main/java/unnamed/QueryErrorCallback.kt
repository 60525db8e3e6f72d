package unnamed

import com.torvifen.mc.common.rxjava2.QuerySubject

/**
 * Error branch of a loaded page (ConsumerDispatcher): the error is recorded on the query, and the
 * records loaded before it are kept (QuerySubjectErrorHandler).
 */
class QueryErrorCallback(private val querySubject: QuerySubject<*, *>) : (Throwable) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Throwable) {
        // The record type is unknown here; the cast is what the handler's signature asks for.
        QuerySubjectErrorHandler(querySubject as QuerySubject<Any?, *>).invoke(error)
    }
}
