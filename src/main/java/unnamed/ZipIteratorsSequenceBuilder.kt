package unnamed

import arrow.core.Ior
import arrow.core.leftIor
import arrow.core.rightIor

import kotlin.sequences.SequenceScope

// Yields pairs while both iterators have elements, then the leftovers of either side.
internal suspend fun <A, B> SequenceScope<Ior<A?, B?>>.zipIterators(
    leftIterator: Iterator<A>,
    rightIterator: Iterator<B>
) {
    // Both iterators advance together, so for lists of 3 and 5 items this yields 3 Both values,
    // then 2 Right values.
    while (leftIterator.hasNext() && rightIterator.hasNext()) {
        yield(Ior.Both(leftIterator.next(), rightIterator.next()))
    }

    // At most one of these two trailing loops can yield anything, since the first loop stops only
    // when a side is exhausted.
    while (leftIterator.hasNext()) {
        yield(leftIterator.next().leftIor())
    }

    while (rightIterator.hasNext()) {
        yield(rightIterator.next().rightIor())
    }
}
