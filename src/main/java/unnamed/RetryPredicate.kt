package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Retries while [predicate] accepts the error and the attempt count is below [retries]. */
fun <T> retryPredicate(retries: Int, predicate: (Throwable) -> Boolean): suspend FlowCollector<T>.(Throwable, Long) -> Boolean =
        { error, attempt -> predicate(error) && attempt < retries }
