/*
 * Suspends until the flow emits and returns its first value; an empty flow throws.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

private suspend fun flowFirst(flow:Flow<Any>):Any {
    return flow.first()
}
