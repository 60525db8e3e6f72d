package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs the error of a result nobody waits for (e.g. a background refresh); a success is ignored.
 */
class ErrorLogConsumer private constructor() : Consumer<McResult<*>> {

    override fun accept(result: McResult<*>) {
        // Logged as a warning with the throwable, so its stack trace is kept.
        result.fold({ Timber.w(it, "Background request failed") }, { Unit })
    }

    companion object {
        /**
         * Stateless, so one shared instance.
         */
        val INSTANCE: ErrorLogConsumer = ErrorLogConsumer()
    }
}
