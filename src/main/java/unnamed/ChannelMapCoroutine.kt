package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Forwards elements until transform first returns false; nothing after that is sent.
 */
private suspend fun <E> ProducerScope<E>.mapCoroutine(channel: ReceiveChannel<E>, transform: suspend (E) -> Boolean) {
    for (e in channel) {
        // Stop at the first element that fails the check
        if (!transform(e)) return
        send(e)
    }
}
