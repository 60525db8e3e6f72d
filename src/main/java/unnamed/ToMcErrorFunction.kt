/*
 * Wraps any throwable in an error result via toMcError, typed as Any.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

object ToMcErrorFunction:(Throwable)->Any{
    override operator fun invoke(error:Throwable) = error.toMcError()
}
