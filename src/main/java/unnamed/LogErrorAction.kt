/*
 * Sends any throwable it receives to Timber's error log.
 */
package unnamed

import timber.log.Timber

object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
