/*
 * Walks an array front to back; reading past the end restores the position and raises
 * NoSuchElementException.
 */
package unnamed

class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {

    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
