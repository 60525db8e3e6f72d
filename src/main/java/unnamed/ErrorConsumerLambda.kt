/*
 * Adapts a Java Consumer of Throwable into a Kotlin function by forwarding each error to it.
 */
package unnamed

import java.util.function.Consumer

class ErrorConsumerLambda(
    private val errorConsumer: Consumer<Throwable>
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        errorConsumer.accept(error)
    }
}
