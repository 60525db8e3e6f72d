package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

class StackFrameSequence(val debugInfo: DebugCoroutineInfoImpl, val frame: StackTraceFrame) {
    /**
     * Hands the caller of this frame to debugInfo so the sequence continues up the stack.
     */
    suspend fun SequenceScope<StackTraceFrame>.emitCallerFrame() {
        debugInfo.a(this, frame.callerFrame)
    }
}
