/*
 * Suspends until the flow emits a value matching the predicate, then returns it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FirstContinuation(private val flow: Flow<*>, private val predicate: suspend (Any?) -> Boolean) {
    suspend fun await(): Any? = flow.first(predicate)
}
