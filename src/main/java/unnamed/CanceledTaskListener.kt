/*
 * Turns a canceled Play Services task into one error item followed by completion on the Rx
 * emitter.
 */
package unnamed

import com.google.android.gms.tasks.OnCanceledListener
import com.torvifen.mc.model.result.toMcError

import io.reactivex.ObservableEmitter

internal class CanceledTaskListener(private val emitter: ObservableEmitter<Any>) : OnCanceledListener {
    override fun onCanceled() {
        // This is sent through onNext, not onError, so subscribers receive the cancellation as an
        // ordinary item.
        emitter.onNext(Throwable("Task canceled").toMcError())
        emitter.onComplete()
    }
}
