/*
 * A suspending predicate that returns true for every value, null included.
 */
package unnamed

class TrueSuspendLambda : suspend (Any?) -> Boolean {

    override suspend fun invoke(value: Any?): Boolean {
        return true
    }
}
