package unnamed

import timber.log.Timber

/**
 * The success branch of [HttpCallLogger]: logs the call, not its result.
 */
class HttpResultLogger(private val method: String, private val url: String) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Only method and URL are logged; the result is left out.
        Timber.tag("MC HTTP").d("Success $method $url")
    }
}
