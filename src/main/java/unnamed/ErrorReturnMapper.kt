package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function

/**
 * The onErrorReturn step of successMap, successFlatMap and PermissionSubject.requestPermissions
 * ([errorToMcError]) and of successPageMap ([errorToPage]): a stream error comes out as an error
 * result, which fits a result of any type (a page too).
 */
class ErrorReturnMapper private constructor(private val kind: Int) : Function<Throwable, McError> {

    // Both kinds map the same way; they are kept apart as the call sites name them.
    override fun apply(t: Throwable): McError = when (kind) {
        ERROR_TO_MC_ERROR -> t.toMcError()
        else -> t.toMcError()
    }

    /**
     * Only these two instances exist: the constructor is private, so kind is always one of the two
     * constants below.
     */
    companion object {
        private const val ERROR_TO_MC_ERROR = 0
        private const val ERROR_TO_PAGE = 1

        @JvmField
        val errorToMcError = ErrorReturnMapper(ERROR_TO_MC_ERROR)

        /**
         * For page results; the same McError fits there since it carries no value.
         */
        @JvmField
        val errorToPage = ErrorReturnMapper(ERROR_TO_PAGE)
    }
}
