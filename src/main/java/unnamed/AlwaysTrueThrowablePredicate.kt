/*
 * A predicate on Throwable that returns true for every error.
 */
package unnamed

internal val alwaysTrueThrowablePredicate = { _: Throwable -> true }
