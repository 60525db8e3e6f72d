package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Error branch of McResultFolder: the error of the first result is passed on as an error result.
 */
object McResultFoldErrorLambda : (Throwable) -> McError {
    /**
     * A stateless object shared by every fold; only the error's type changes.
     */
    override fun invoke(error: Throwable): McError = error.toMcError()
}
