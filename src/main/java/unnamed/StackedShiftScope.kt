package unnamed

import arrow.continuations.generic.DelimitedContinuation
import arrow.continuations.generic.MultiShotDelimContScope
import arrow.continuations.generic.RestrictedScope

/**
 * Replays recorded shift results from stack in order before any real shift is made.
 */
class StackedShiftScope<T>(
    override val stack: List<Any?>,
    block: suspend RestrictedScope<T>.() -> T
) : MultiShotDelimContScope<T>(block) {
    private var stackIndex = 0

    override suspend fun <B> shift(block: suspend RestrictedScope<T>.(DelimitedContinuation<B, T>) -> T): B =
        if (stack.size > stackIndex) {
            // Returns the recorded value for this shift position without running block; the stored
            // type must match B.
            @Suppress("UNCHECKED_CAST") (stack[stackIndex++] as B)
        } else {
            // Past the recorded values the shift runs for real, and the index still advances to
            // keep positions aligned.
            super.shift(block).also { stackIndex++ }
        }
}
