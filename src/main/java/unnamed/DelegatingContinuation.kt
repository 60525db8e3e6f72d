/*
 * Wraps a continuation so that it resumes through the given delegate while reporting its own
 * coroutine context. For stack walking, it exposes the delegate as its caller frame and supplies
 * no trace element of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class DelegatingContinuation<T>(delegate: Continuation<T>, context: CoroutineContext) : Continuation<T>, CoroutineStackFrame {
	override val context: CoroutineContext = context
	val delegate: Continuation<T>
	override val callerFrame: CoroutineStackFrame?
		get() {
			// Null when the delegate is not itself a stack frame.
			return delegate as? CoroutineStackFrame
		}

	override fun getStackTraceElement(): StackTraceElement? {
		return null
	}

	init {
		this.delegate = delegate
	}

	override fun resumeWith(result: Result<T>) {
		delegate.resumeWith(result)
	}
}
