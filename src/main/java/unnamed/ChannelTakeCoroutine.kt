/*
 * Drops the first numElements elements of a channel and sends every later one to the producer.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun <E> ProducerScope<E>.takeCoroutine(channel: ReceiveChannel<E>, numElements: Int) {
    require(numElements >= 0) { "Requested element count $numElements is less than zero." }
    var count = numElements
    if (count > 0) {
        // skip
        channel@ for (e in channel) {
            count -= 1
            // With numElements 2 and input a, b, c, this break leaves c for the copy loop.
            if (count == 0) break@channel
        }
    }
    // Copy the rest
    for (e in channel) {
        send(e)
    }
}
