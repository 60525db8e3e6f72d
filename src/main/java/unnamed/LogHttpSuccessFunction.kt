package unnamed

import timber.log.Timber

private class LogHttpSuccessFunction(
  private val method: String,
  private val path: String
) : (Any?) -> Unit {
    /**
     * Logs only the method and path; the payload result is ignored.
     */
    override fun invoke(result: Any?) {
        Timber.tag("MC HTTP").d("Success $method $path")
    }
}
