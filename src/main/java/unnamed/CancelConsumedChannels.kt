/*
 * Cancels each held channel with the given cause, in array order, and rethrows the first failure
 * only after all channels have been tried.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

class CancelConsumedChannels(
    @JvmField val channels: Array<out ReceiveChannel<*>>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        var firstException: Throwable? = null
        for (channel in channels) {
            try {
                channel.cancelConsumed(cause)
            } catch (e: Throwable) {
                // Later failures are attached to the first one as suppressed exceptions, so none
                // is lost and the loop keeps going.
                firstException?.addSuppressed(e) ?: run { firstException = e }
            }
        }
        firstException?.let { throw it }
    }
}
