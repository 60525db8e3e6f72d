/*
 * Adapts a blocking InputStream into an Okio Source by reading straight into the sink buffer's
 * tail segment. Each read checks the timeout, fills at most one segment, and updates the buffer's
 * bookkeeping by hand through Okio internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

/**
 * A source that reads from an input stream.
 */
class InputStreamSource constructor(
    private val input: InputStream,
    private val timeout: Timeout
) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // The read is capped by the free room in the tail segment. With a segment size of
            // 8192, a limit of 8000 and a byteCount of 1000, it copies at most 192 bytes.
            val maxToCopy = minOf(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                // The tail is recycled only if it is still empty, so a segment holding earlier
                // bytes stays.
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            // The bytes went straight into the segment's array, so limit and size must be advanced
            // here to expose them.
            tail.limit += bytesRead
            sink.size += bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            // Only the Android getsockname AssertionError becomes an IOException; every other
            // AssertionError is rethrown.
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun timeout() = timeout

    override fun close() = input.close()

    override fun toString() = "source($input)"
}
