package unnamed

import com.torvifen.mc.model.result.McError
import com.torvifen.mc.model.result.toMcError

/**
 * Maps a throwable to [McError] by calling [Throwable.toMcError].
 */
class ThrowableToMcErrorMapper2 private constructor() : (Throwable) -> McError? {

    /**
     * Returns null when toMcError gives no mapping, so callers must handle a missing error.
     */
    override fun invoke(throwable: Throwable): McError? = throwable.toMcError()

    /**
     * The constructor is private, so INSTANCE is the only instance and can be shared by every
     * caller.
     */
    companion object Singleton {

        /**
         * Unique instance of the object.
         */
        val INSTANCE: ThrowableToMcErrorMapper2 = ThrowableToMcErrorMapper2()
    }
}
