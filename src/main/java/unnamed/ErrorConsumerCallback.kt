package unnamed

import java.util.function.Consumer

/**
 * Error branch of subscribeResult (ConsumerDispatcher): the error goes to the caller's onError.
 */
class ErrorConsumerCallback(private val onError: Consumer<Any?>) : (Throwable) -> Unit {

    /**
     * The raw Throwable goes on unwrapped, not as an error result.
     */
    override fun invoke(error: Throwable) = onError.accept(error)
}
