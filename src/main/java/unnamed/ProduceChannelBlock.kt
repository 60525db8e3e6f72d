/*
 * Runs the stored block with the producer scope and its own channel, then suspends until that
 * channel is closed or cancelled, which keeps the producer alive.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

class ProduceChannelBlock(@JvmField val block: ProducerScope<Any?>.(SendChannel<Any?>) -> Unit) {
    suspend operator fun invoke(scope: ProducerScope<Any?>) {
        block(scope, scope.channel)
        scope.awaitClose()
    }
}
