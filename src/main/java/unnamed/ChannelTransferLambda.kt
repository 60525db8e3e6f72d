package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Skips elements of [channel] while [filter] holds, then sends the first element it rejects
 * and forwards everything that is left in the channel.
 */
fun <E> channelTransferLambda(
    channel: ReceiveChannel<E>,
    filter: suspend (E) -> Boolean
): suspend ProducerScope<E>.() -> Unit = {
    for (x in channel) {
        // The first loop stops at the first rejected element, so the filter is never called on
        // anything after it.
        if (!filter(x)) {
            send(x)
            break
        }
    }
    for (x in channel) {
        send(x)
    }
}
