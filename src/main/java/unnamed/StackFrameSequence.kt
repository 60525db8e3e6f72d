@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

internal class StackFrameSequence(val debugInfo: DebugCoroutineInfoImpl, val frame: StackTraceFrame) {
    /**
     * Hands the caller of this frame to debugInfo so the sequence continues up the stack.
     */
    suspend fun SequenceScope<StackTraceElement>.emitCallerFrame() {
        yieldFrames(frame.callerFrame)
    }

    // debugInfo's own frame walk is private to it: the same walk, yielding each frame's stack
    // trace element from the given frame up to the outermost caller.
    private tailrec suspend fun SequenceScope<StackTraceElement>.yieldFrames(frame: CoroutineStackFrame?) {
        if (frame == null) return
        frame.getStackTraceElement()?.let { yield(it) }
        val caller = frame.callerFrame
        if (caller != null) yieldFrames(caller)
    }
}
