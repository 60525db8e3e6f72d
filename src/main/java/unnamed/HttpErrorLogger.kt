/*
 * Logs failed calls under the "MC HTTP" tag, prefixed with the method and URL it was built with,
 * and acts as a (Throwable) -> Unit handler.
 */
package unnamed

import com.torvifen.mc.model.result.McException
import java.io.IOException
import timber.log.Timber

class HttpErrorLogger(private val method: String, private val url: String) : (Throwable) -> Unit {
    override operator fun invoke(t: Throwable) {
        // Only McException and IOException are logged, and any other throwable is silently
        // ignored. McException.Http also adds its code to the message.
        when (t) {
            is McException,
            is IOException -> {
                if (t is McException.Http) {
                    Timber.tag("MC HTTP").d("Error ${t.code} $method $url")
                } else {
                    Timber.tag("MC HTTP").d("Error $method $url")
                }
                Timber.tag("MC HTTP").d(t)
            }
        }
    }
}
