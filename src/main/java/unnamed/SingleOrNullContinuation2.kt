/*
 * Suspends until the channel closes, then returns its only element, or null otherwise.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList

suspend fun <T> singleOrNull(channel: ReceiveChannel<T>) = channel.toList().singleOrNull()
