@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every element received from [channel] until the channel is closed,
 * rethrowing its close cause if there is one.
 * When [closeable] is `true`, the channel is cancelled once this function
 * completes, normally or exceptionally.
 */
@OptIn(InternalCoroutinesApi::class)
public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>, closeable: Boolean) {
    // The failure is kept so that cancelling the channel in finally can pass it on as the cause.
    var cause: Throwable? = null
    try {
        while (true) {
            val result = channel.receiveCatching()
            if (result.isClosed) {
                // A channel closed with a cause rethrows it, while a normal close just ends the
                // loop.
                result.exceptionOrNull()?.let { throw it }
                break
            }
            emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // Cancelling runs on every exit path, including when emit throws, so a closeable channel
        // is never left open.
        if (closeable) channel.cancelConsumed(cause)
    }
}
