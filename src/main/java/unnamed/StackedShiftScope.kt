@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import arrow.continuations.generic.DelimitedContinuation
import arrow.continuations.generic.MultiShotDelimContScope
import arrow.continuations.generic.RestrictedScope

/**
 * Replays recorded shift results from stack in order before any real shift is made.
 */
internal class StackedShiftScope<T>(
    stack: List<Any?>,
    block: suspend RestrictedScope<T>.() -> T
) : MultiShotDelimContScope<T>(block) {
    // The scope's stack is internal to arrow and cannot be overridden from this module, so the
    // recorded results are put into it: the scope's own shifts then record after them.
    init {
        this.stack.addAll(stack)
    }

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
