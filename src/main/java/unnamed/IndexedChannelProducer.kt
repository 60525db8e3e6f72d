/*
 * Forwards each item from the source channel, transformed together with its zero-based position,
 * into the producer's channel until the source closes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun <T, R> ProducerScope<R>.indexedChannelProducer(
    sourceChannel: ReceiveChannel<T>,
    transform: suspend (Int, T) -> R
) {
    var index = 0
    for (item in sourceChannel) {
        // send suspends while the output is full, so the source is read no faster than the output
        // is consumed.
        send(transform(index, item))
        index++
    }
}
