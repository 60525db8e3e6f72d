/*
 * Suspends until the flow completes and returns how many elements it emitted.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

suspend fun <T> Flow<T>.count(): Int = count { true }
