/*
 * Switches observable delivery onto the main scheduler taken from the given scheduler companion.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import io.reactivex.Observable

object SchedulerBinder {
    @JvmStatic
    fun <T : Any> observeOnMain(scheduler: AppScheduler.Companion, observable: Observable<T>, message: String) =
        observable.observeOn(scheduler.main)
}
