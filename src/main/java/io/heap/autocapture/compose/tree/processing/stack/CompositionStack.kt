package io.heap.autocapture.compose.tree.processing.stack

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.interfaces.ShadowComposition
import io.heap.core.logs.HeapLogger
import java.util.Stack

/**
 * Stack data structure that allows progressive construction of Shadow Compose Tree nodes.
 */
internal class CompositionStack(
    private val shadowComposition: ShadowComposition
) {
    @VisibleForTesting
    internal val stackFrames = Stack<CompositionStackFrame>()
    val isEmpty get() = stackFrames.empty()
    // TODO: Rename to peek?
    val currentStackFrame get() = if (!isEmpty) stackFrames.peek() else null

    /**
     * Start a new stack frame that describes the handling of StartRestartGroup composer calls.
     */
    fun startNewStackFrame(recomposeScope: RecomposeScope): CompositionStackFrame {
        return stackFrames.push(
            CompositionStackFrame(recomposeScope, shadowComposition)
        )
    }

    /**
     * End the top stack frame that describes the handling of StartRestartGroup/EndRestartGroup calls
     * by the composer.
     */
    fun endCurrentStackFrame(): CompositionStackFrame {
        // The frame is popped first so that currentStackFrame now names the parent, or null for
        // the outermost frame. The composition is updated before the parent records the child.
        val childStackFrame = stackFrames.pop()
        // Allow Composition to process the newly completed stack frame
        shadowComposition.updateWithStackFrame(childStackFrame, currentStackFrame)

        // Notify current stack frame that there is an updated child stack frame
        currentStackFrame?.onStackFramePopped(childStackFrame)

        // An empty stack means the outermost frame of the pass has just ended, so the tree is
        // logged once per pass.
        if (stackFrames.empty()) {
            HeapLogger.trace {
                "(CompositionStack) Printing shadow composition ${shadowComposition.hashCode()}: " +
                    shadowComposition.toString()
            }
        }

        return childStackFrame
    }
}
