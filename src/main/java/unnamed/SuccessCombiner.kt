/*
 * Combines three Unit signals into a success result wrapping true; one shared stateless instance
 * suffices.
 */
package unnamed

import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function3

class SuccessCombiner : Function3<Unit, Unit, Unit, Any> {
    override fun apply(t1: Unit, t2: Unit, t3: Unit): Any = true.toMcSuccess()

    companion object {
        @JvmField
        val instance = SuccessCombiner()
    }
}
