package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Error branch of ProductSearchResultMapper.resultFold: the error is carried on as an error result.
 */
object ResultFoldError : (Throwable) -> McError {
    /**
     * Any throwable becomes an McError, which the fold's error result carries.
     */
    override operator fun invoke(p1: Throwable): McError = p1.toMcError()
}
