/*
 * Error handler that ignores the throwable and returns the same captured list every time.
 */
package unnamed

internal class ConstantListLambda(private val list: List<Long>) : (Throwable) -> Any {

    override fun invoke(error: Throwable): Any {
        return list
    }
}
