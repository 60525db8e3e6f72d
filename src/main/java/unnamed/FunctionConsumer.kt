/*
 * Lets a Kotlin one-argument function act as an RxJava Consumer, dropping its result.
 */
package unnamed

import io.reactivex.functions.Consumer

class FunctionConsumer constructor(private val function: Function1<Any, Any?>) : Consumer<Any> {

    override fun accept(value: Any) {
        function.invoke(value)
    }
}
