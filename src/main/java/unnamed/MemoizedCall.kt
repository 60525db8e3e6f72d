package unnamed

/**
 * A memoization key that also knows how to call the memoized function with the arguments it holds
 * (arrow's own interface of this shape is private to arrow.core).
 */
interface MemoizedCall<F, out R> {
    /**
     * Calls f with the arguments this key holds and returns its result.
     */
    operator fun invoke(f: F): R
}
