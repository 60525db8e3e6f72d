package unnamed

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.functions.Consumer

/**
 * Mirrors each result of a load from source (ChainedRequestFunction) into the view state subject.
 *
 * The first value of a load (the first load, or the first after a refresh) replaces the state; a
 * value the same load brings later (a source that emits again when its data changes) is merged with
 * the state shown through combine(value from source, state shown), the state shown carrying what
 * update changed. The outcome is the cached state of the load. An error result is emitted with the
 * state shown, so the screen keeps it and reports the error.
 */
class ViewStateSubjectConsumer(private val subject: ViewStateSubject<*>) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        val subject = subject as ViewStateSubject<Any>
        // Same lock as RefreshCallable, so clearing cachedState cannot interleave with a merge.
        synchronized(subject) {
            (t as McResult<Any>).fold(
                { error -> subject.viewStateSubject.onNext(McViewStateResult(subject.viewState, error)) },
                { value ->
                    val shown = subject.viewState
                    // A null cachedState marks the first value of a load; with no state shown
                    // there is nothing to merge with, so the value stands.
                    val state = if (subject.cachedState == null || shown == null) value else subject.combine(value, shown)
                    subject.cachedState = state
                    // Emitted inside the lock, so subscribers get states in the order they were
                    // computed.
                    subject.viewStateSubject.onNext(McViewStateResult(state, null))
                }
            )
        }
    }
}
