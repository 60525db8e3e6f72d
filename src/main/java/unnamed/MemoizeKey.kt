/*
 * Memoization key for a zero-argument function, whose invoke simply runs that function.
 */
package unnamed

data class MemoizeKey0<R>(val p1: Byte) : MemoizedCall<() -> R, R> {

    override fun invoke(f: () -> R) = f()
}
