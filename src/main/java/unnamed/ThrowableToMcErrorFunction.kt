package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError
import io.reactivex.functions.Function

/**
 * The onErrorReturn step of successMap ([errorToMcError]) and PermissionSubject.requestPermissions
 * ([toMcError]): an error that would end the stream is emitted as an error result instead. An error
 * result fits a result of any type, so both fit any McResult stream.
 */
class ThrowableToMcErrorFunction private constructor(private val kind: Int) : Function<Throwable, McError> {

    // Both kinds map the same way; they are kept apart as the call sites name them.
    override fun apply(t: Throwable): McError = when (kind) {
        ERROR_TO_MC_ERROR -> t.toMcError()
        else -> t.toMcError()
    }

    companion object {
        private const val ERROR_TO_MC_ERROR = 0
        private const val TO_MC_ERROR = 1

        @JvmField
        val errorToMcError = ThrowableToMcErrorFunction(ERROR_TO_MC_ERROR)

        @JvmField
        val toMcError = ThrowableToMcErrorFunction(TO_MC_ERROR)
    }
}
