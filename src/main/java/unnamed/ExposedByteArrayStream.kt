/*
 * Exposes ByteArrayOutputStream's internal buf without copying; only the first size() bytes hold
 * written data.
 */
package unnamed

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(size: Int): ByteArrayOutputStream(size) {
    val buffer: ByteArray
        get() = this.buf
}
