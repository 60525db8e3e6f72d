package unnamed

import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.functions.Consumer

/**
 * The consumer behind subscribeMcQuery, subscribeMcResult and subscribeMcViewState; kind picks how
 * each item is unwrapped before it reaches the callbacks.
 *
 * It is an Rx Consumer (not an Observer) so that subscribe returns a Disposable; errors that end the
 * stream itself are not seen here.
 */
class ResultObserver(
    private val onError: Function1<Throwable, *>,
    private val onNext: Function1<*, *>,
    private val kind: Int
) : Consumer<Any?> {

    /**
     * The values kind takes; any other number is handled as VIEW_STATE.
     */
    companion object {
        const val QUERY = 0

        const val RESULT = 1

        const val VIEW_STATE = 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // The cast is unchecked: onNext must accept the unwrapped type, or a ClassCastException is
        // thrown when it is called.
        val next = onNext as Function1<Any?, Any?>
        when (kind) {
            QUERY -> {
                val query = t as McQueryResult<*>
                // A query keeps the records loaded before an error, so the error is reported and
                // the records are still delivered.
                query.error?.let { onError.invoke(it) }
                next.invoke(query.records)
            }
            // fold calls onError for an error result, and onNext with the value otherwise.
            RESULT -> (t as McResult<*>).fold(onError, next)
            // Any kind other than 0 and 1 unwraps a view state.
            else -> {
                val viewState = t as McViewStateResult<*>
                // The error and the state are independent: an error result may still carry the
                // last state, and a state missing because of an error is not passed on.
                viewState.error?.let { onError.invoke(it) }
                viewState.viewState?.let { next.invoke(it) }
            }
        }
    }
}
