package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import java.util.concurrent.Callable

/**
 * ViewStateSubject.refresh: reloads the view state from source. The load starts afresh: its first
 * value replaces the state held (see ViewStateSubjectConsumer).
 */
class RefreshCallable(private val subject: ViewStateSubject<*>) : Callable<Unit> {

    override fun call() {
        // Same lock as ViewStateSubjectConsumer: with cachedState null, the next value from source
        // replaces the state instead of merging.
        synchronized(subject) {
            subject.cachedState = null
        }
        subject.refreshSubject.onNext(Any())
    }
}
