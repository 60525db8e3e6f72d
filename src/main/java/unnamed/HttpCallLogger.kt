/*
 * Rx consumer that logs an HTTP call. Kind 0 logs the outgoing request, and any other kind folds
 * an McResult into error or success logging.
 */
package unnamed

import com.torvifen.mc.model.result.McResult
import io.reactivex.functions.Consumer
import timber.log.Timber

class HttpCallLogger(private val method: String, private val url: String, private val kind: Int) : Consumer<Any> {

	override fun accept(t: Any) {
		when (kind) {
			0 -> Timber.tag("MC HTTP").d("Calling $method $url")
			else -> (t as McResult<*>).fold(HttpErrorLogger(method, url), HttpResultLogger(method, url))
		}
	}
}
