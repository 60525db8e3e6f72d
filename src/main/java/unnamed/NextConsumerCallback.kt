package unnamed

import java.util.function.Consumer

/**
 * Success branch of subscribeResult (ConsumerDispatcher): the value goes to the caller's onNext.
 */
class NextConsumerCallback(private val onNext: Consumer<Any?>) : (Any?) -> Unit {

    /**
     * The bare value goes on, not wrapped in a result.
     */
    override fun invoke(value: Any?) = onNext.accept(value)
}
