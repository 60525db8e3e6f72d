package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-collects the upstream flow into the collector when the predicate accepts the error, otherwise rethrows it.
class CatchFlowHandler(private val predicate: (Throwable) -> Boolean, private val upstream: Flow<Any?>) {
	/**
	 * Invoked from a catch handler; a rejected error propagates unchanged, an accepted one
	 * restarts the upstream collection.
	 */
	suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable) =
		if (predicate(error)) upstream.collect(collector) else throw error
}
