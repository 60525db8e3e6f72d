/*
 * Accepts and discards every byte written to it, has no timeout, and does nothing on flush or
 * close.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

class SkippingSink : Sink {
    override fun timeout() = Timeout.NONE
    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)
    override fun flush() {}
    override fun close() {}
}
