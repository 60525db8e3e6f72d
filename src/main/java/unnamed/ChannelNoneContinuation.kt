/*
 * Returns true when the channel yields no element, cancelling it after the check.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

private suspend fun channelNone(channel: ReceiveChannel<*>):Boolean {
    return channel.consume { !iterator().hasNext() }
}
