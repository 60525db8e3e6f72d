/*
 * Yields unsigned longs from first to end by a signed step, kept as a ULong bit pattern so adding
 * a negative step wraps into a decrease.
 */
package unnamed

@SinceKotlin("1.3")
private class ULongProgressionIterator(first: ULong, private val end: ULong, step: Long) : Iterator<ULong> {
    private val step: ULong = step.toULong()
    private var hasNext: Boolean = if (step > 0) first <= end else first >= end
    /**
     * If the range is empty, next equals end, so next() throws at once.
     */
    private var next: ULong = if (hasNext) first else end

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == this.end) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
