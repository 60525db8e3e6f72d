package unnamed

import timber.log.Timber

private class LogHttpSuccessFunction(
  private val method: String,
  private val path: String
) : (Any?) -> Unit {
    /**
     * Logs only the method and path; the payload p1 is ignored.
     */
    override fun invoke(p1: Any?) {
        Timber.tag("MC HTTP").d("Success $method $path")
    }
}
