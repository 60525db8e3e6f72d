/*
 * Builds the two halves of a shareIn-style operator. bufferFlow folds an upstream's channel
 * buffering into one sharing configuration, and launchSharing starts a coroutine that collects the
 * upstream into a MutableSharedFlow as a SharingStarted policy directs. The file-level
 * suppressions let it reach coroutine internals such as ChannelFlow and NO_VALUE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch

object FlowSharing {
    @JvmStatic
    fun <T> Flow<T>.bufferFlow(bufferSize: Int): SharingConfig<T> {
        // This is the extra space that tops bufferSize up to the default channel capacity. With a
        // default of 64, bufferSize 16 gives 48 and bufferSize 100 gives 0.
        val extraCapacity = bufferSize.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - bufferSize
        if (this is ChannelFlow) {
            // This is non-null only when the channel operators can be stripped off. The flow
            // beneath them is then shared, and the channel's capacity, overflow strategy and
            // context move into the config.
            val flow = this.dropChannelOperators()
            if (flow != null) {
                // An explicit upstream capacity is taken over; otherwise it depends on the overflow strategy
                val newCapacity = if (capacity != Channel.OPTIONAL_CHANNEL && capacity != Channel.BUFFERED && capacity != Channel.RENDEZVOUS) {
                    capacity
                } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    // Under SUSPEND, a RENDEZVOUS upstream keeps 0, while BUFFERED or
                    // OPTIONAL_CHANNEL falls back to extraCapacity.
                    if (capacity == Channel.RENDEZVOUS) 0 else extraCapacity
                } else if (bufferSize == 0) 1 else 0
                return SharingConfig(flow, newCapacity, onBufferOverflow, context)
            }
        }
        // Any other flow is shared as it is, with extraCapacity, suspension on overflow and no
        // added context.
        return SharingConfig(this, extraCapacity, BufferOverflow.SUSPEND, EmptyCoroutineContext)
    }

    @JvmStatic
    fun <T> CoroutineScope.launchSharing(
        context: CoroutineContext,
        upstream: Flow<T>,
        shared: MutableSharedFlow<T>,
        started: SharingStarted,
        initialValue: T
    ) {
        launch(context) {
            when (started) {
                SharingStarted.Eagerly -> {
                    // MutableSharedFlow is a FlowCollector, so each upstream value is emitted into
                    // it. This runs until upstream completes or the scope is cancelled.
                    upstream.collect(shared)
                }
                SharingStarted.Lazily -> {
                    // Suspends until the first subscriber appears. After that, upstream is
                    // collected with no later stop.
                    shared.subscriptionCount.first { it > 0 }
                    upstream.collect(shared)
                }
                else -> {
                    // distinctUntilChanged drops repeated commands so a running collection is not
                    // restarted. collectLatest cancels the current branch when a different command
                    // arrives, which is how STOP ends an active upstream collection.
                    started.command(shared.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest { command ->
                            when (command) {
                                SharingCommand.START -> {
                                    upstream.collect(shared)
                                }
                                SharingCommand.STOP -> {
                                }
                                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                    // NO_VALUE means no initial value was given, so the replay
                                    // cache is cleared. Otherwise the initial value is pushed in
                                    // without suspending.
                                    if (initialValue === NO_VALUE) {
                                        shared.resetReplayCache()
                                    } else {
                                        shared.tryEmit(initialValue)
                                    }
                                }
                            }
                        }
                }
            }
        }
    }
}
