package unnamed

import java.util.HashSet

// Yields only the elements whose key has not been seen before
internal class DistinctByKeyIterator<T, K>(
    private val source: Iterator<T>,
    private val keySelector: (T) -> K
) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()
    /**
     * Stops at the first element with an unseen key; an exhausted source ends the iteration.
     */
    override fun computeNext() {
        while (source.hasNext()) {
            val element = source.next()
            val key = keySelector(element)
            // add returns false for a key already seen, so later duplicates are skipped and the
            // first occurrence wins.
            if (seenKeys.add(key)) {
                setNext(element)
                return
            }
        }
        done()
    }
}
