/*
 * Walks an IntArray from front to back. Reading past the end steps the index back and throws
 * NoSuchElementException, so hasNext stays false.
 */
package unnamed

class IntArrayIterator(
    private val array: IntArray
) : IntIterator() {
    private var position = 0

    override fun hasNext(): Boolean = position < array.size

    override fun nextInt(): Int = try {
        array[position++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        position--
        throw NoSuchElementException(e.message)
    }
}
