/*
 * Stops retrying once attempt reaches maxAttempts: with 3, attempts 0–2 ask predicate, and attempt
 * 3 returns false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RetryPredicateLambda(val maxAttempts: Long,
                           val predicate: suspend (Throwable) -> Boolean) {
    suspend operator fun FlowCollector<*>.invoke(value: Throwable, attempt: Long): Boolean = if (attempt >= maxAttempts) false else predicate(value)
}
