/*
 * Iterates a ShortArray in order, starting at index 0.
 */
package unnamed

import java.util.NoSuchElementException

class ShortArrayIterator(val array: ShortArray) : ShortIterator() {
    var index = 0

    override fun hasNext() = index < array.size

    override fun nextShort(): Short = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the increment made before the failed read, so index stays at array.size and
        // hasNext remains false.
        index--
        throw NoSuchElementException(e.message)
    }
}
