/*
 * Immutable holder of a result with optional cancellation callbacks, an idempotentResume value and
 * a cancellation cause, exposed as Java fields.
 */
package unnamed

import kotlinx.coroutines.CompletionHandler

data class CompletedContinuation(
    @JvmField
    val result: Any?,
    @JvmField
    val cancelHandler: CompletionHandler? = null,
    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField
    val idempotentResume: Any? = null,
    @JvmField
    val cancelCause: Throwable? = null
)
