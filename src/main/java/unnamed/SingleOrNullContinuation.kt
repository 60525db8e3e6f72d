/*
 * Collects the whole flow, then returns its sole element, or null otherwise.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList

suspend fun <T> Flow<T>.singleOrNull(): T? = toList().singleOrNull()
