package unnamed

/**
 * Returns the greatest of three values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // Ties go to a: the inner pair is resolved first, then compared with a.
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

/**
 * Returns the smallest of three values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return minOf(a, minOf(b, c, comparator), comparator)
}

/**
 * Returns the greatest of two values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // On a tie (compare returns 0) the first argument, a, is returned.
    return if (comparator.compare(a, b) >= 0) a else b
}

/**
 * Returns the smallest of two values according to the order specified by the given [comparator].
 */
@SinceKotlin("1.1")
public fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    // On a tie the first argument, a, is returned, as in maxOf.
    return if (comparator.compare(a, b) <= 0) a else b
}

/**
 * Returns the largest value among all given values according to the order specified by the given [comparator].
 *
 * @return the largest value or [a] if there are no elements in [other]
 */
@SinceKotlin("1.4")
public fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    // With an empty other, a is returned unchanged.
    var max = a
    // Strict less-than keeps the earliest of equal maxima, so for 3, 5, 5 the first 5 wins.
    for (e in other) if (comparator.compare(max, e) < 0) max = e
    return max
}

/**
 * Returns the smallest value among all given values according to the order specified by the given [comparator].
 *
 * @return the smallest value or [a] if there are no elements in [other]
 */
@SinceKotlin("1.4")
public fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
    var min = a
    // Strict greater-than keeps the earliest of equal minima.
    for (e in other) if (comparator.compare(min, e) > 0) min = e
    return min
}
