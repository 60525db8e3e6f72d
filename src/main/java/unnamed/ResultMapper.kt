package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

/**
 * Shared result mappers: [unitToSuccessMapper] turns the Unit a refresh emits into a success.
 */
class ResultMapper private constructor() : Function<Unit, McResult<Unit>> {

    override fun apply(unit: Unit): McResult<Unit> = unit.toMcSuccess()

    companion object {
        // @JvmField exposes the one shared instance as a static field to Java callers; the
        // constructor is private.
        @JvmField
        val unitToSuccessMapper = ResultMapper()
    }
}
