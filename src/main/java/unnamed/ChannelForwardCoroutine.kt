package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

// Sends everything of the channel made from each source element into this producer
suspend fun <I, O> ProducerScope<O>.run(source: ReceiveChannel<I>, transform: suspend (I) -> ReceiveChannel<O>): Unit = run {
  // Each inner channel is drained fully before the next source element is taken, so output keeps
  // source order.
  val iterator = source.iterator()
  while (iterator.hasNext()) {
    val next = iterator.next()
    transform(next).consumeEach { send(it) }
  }
}
