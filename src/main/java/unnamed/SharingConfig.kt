package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/**
 * How a flow is shared: the upstream to collect (buffer and flowOn operators fused away), the extra
 * buffer capacity beyond the replay, the overflow strategy, and the context to collect in
 * (kotlinx.coroutines' own class of this shape is private to its Share.kt).
 */
class SharingConfig<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val extraBufferCapacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val context: CoroutineContext
)
