/*
 * Accepts every throwable and returns true for any error it is given.
 */
package unnamed

object ThrowableTruePredicate : (Throwable) -> Boolean {

    override fun invoke(error: Throwable): Boolean = true
}
