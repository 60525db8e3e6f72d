/*
 * Adapts a Kotlin no-argument function to an RxJava Action, calling the function on run.
 */
package unnamed

import io.reactivex.functions.Action

class FunctionAction(private val function: () -> Unit) : Action {

    override fun run() {
        function()
    }
}
