package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

/**
 * Suspends while the channel is read; true only if it closes without yielding an element.
 */
private suspend fun channelNone(channel: ReceiveChannel<*>):Boolean {
    return channel.none()
}
