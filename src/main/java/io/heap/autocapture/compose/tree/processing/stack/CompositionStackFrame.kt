package io.heap.autocapture.compose.tree.processing.stack

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.ShadowRecomposeScope
import io.heap.autocapture.compose.tree.interfaces.ShadowComposition
import java.util.Stack

/**
 * Frame for one recompose scope. It holds the restart and defaults group elements nested within
 * it; the first restart element pushed becomes its root.
 */
internal class CompositionStackFrame(
    val recomposeScope: RecomposeScope,
    private val shadowComposition: ShadowComposition
) {
    @VisibleForTesting
    internal val stackElements = Stack<SkippableGroupStackElement>()
    internal var isSkipInProgress = false
        private set
    val isEmpty get() = stackElements.empty()

    private val currentStackElement
        get() = if (!isEmpty) stackElements.peek() else null
    /**
     * Set only when a restart element is pushed onto an empty element stack. Reading size, delta
     * or the root before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var rootRestartGroup : RestartGroupStackElement
    val size : Int
        get() = rootRestartGroup.size

    //  How much did the size of the restart group change because of this initial composition?
    val delta : Int
        get() = rootRestartGroup.delta

    /**
     * Start a new stack frame element that describes the handling of StartRestartGroup composer calls.
     */
    fun startNewRestartGroupStackElement(
        recomposeScope: RecomposeScope,
        className: String?,
        methodName: String?,
        text: String?,
        contentDescription: String?,
        heapRedactSetting: Boolean?,
        key: Int,
        isLambda: Boolean = false,
    ): RestartGroupStackElement {
        val newStackElement =
            RestartGroupStackElement(
                recomposeScope,
                className,
                methodName,
                text,
                contentDescription,
                heapRedactSetting,
                key,
                isLambda,
                shadowComposition
            )

        // The property getter cannot be smart-cast, so it is read once into a local.
        val currentStackElement = currentStackElement
        // The first restart group becomes the frame root. Later ones are recorded as children of
        // the element on top.
        if (currentStackElement == null) {
            rootRestartGroup = newStackElement
        } else {
            currentStackElement.visitChild(newStackElement)
        }

        return stackElements.push(
            newStackElement
        ) as RestartGroupStackElement
    }

    /**
     * End the top stack frame element that describes recompositions initiated by composer restart group calls.
     */
    fun endCurrentRestartGroupStackElement(): RestartGroupStackElement {
        // The element is popped before its type is checked, so a mismatched end still removes it.
        val popped = stackElements.pop()
        if (popped !is RestartGroupStackElement) {
            throw IllegalArgumentException(
                "Incorrect class for stack element: ${popped.javaClass.name}. " +
                        "Should be RestartGroupStackElement."
            )
        }
        return popped
    }

    /**
     * Start a new stack frame element that describes the handling of StartDefaultsGroup composer calls.
     *
     * The original size of the defaults group is taken from the first child of the shadow tree node
     * matching the current restart group's recompose scope, or 0 if there is no such node.
     */
    fun startNewDefaultsGroupStackElement(): DefaultsGroupStackElement {
        val currentStackElement = currentStackElement
        if (currentStackElement != null) {
            if (currentStackElement !is RestartGroupStackElement) {
                throw IllegalArgumentException(
                    "Invalid type for currentStackElement in startNewDefaultsGroupStackElement: " +
                            "${currentStackElement.javaClass.name}. currentStackElement must be an instance " +
                            "of RestartGroupStackElement"
                )
            }

            // The tree is looked up by the hash code of the recompose scope, so scopes with equal
            // hash codes resolve to the same node.
            val currentStackElementScope =
                ShadowRecomposeScope(currentStackElement.recomposeScope.hashCode())
            val nestedNode = shadowComposition.treeNodeForRecomposeScope(currentStackElementScope)
            val newStackElement =
                DefaultsGroupStackElement(
                    nestedNode?.let {
                        // The original size of a defaults group is the size of the first child of
                        // the enclosing restart group's node. A group not yet in the tree starts
                        // from 0.
                        shadowComposition.getFirstChildOfNode(it)
                    }?.size ?: 0
                )
            currentStackElement.visitChild(newStackElement)

            return stackElements.push(
                newStackElement
            ) as DefaultsGroupStackElement
        } else {
            // A defaults group can never be the first element of a frame.
            throw IllegalStateException("currentStackElement cannot be null when attempting " +
                    "to push a new defaults group.")
        }
    }

    /**
     * End the top stack frame element that describes recompositions initiated by composer defaults group calls.
     */
    fun endCurrentDefaultsGroupStackElement(): DefaultsGroupStackElement {
        val popped = stackElements.pop()
        if (popped !is DefaultsGroupStackElement) {
            throw ClassCastException(
                "Incorrect class for stack element: ${popped.javaClass.name}. " +
                        "Should be DefaultsGroupStackElement."
            )
        }
        return popped
    }

    fun onSkipStarted() {
        // The flag is set before the lookup, so it stays true even if the lookup throws.
        isSkipInProgress = true
        // mark the entire current group as skipped
        val currentElement = currentStackElement ?: // Should not be possible
        throw IllegalStateException("Missing stack element in onSkipStarted.")
        currentElement.onSkipStarted()
    }

    fun onSkipEnded() {
        isSkipInProgress = false
    }

    /** Notify stack element of an updated stack frame element. */
    fun onStackFramePopped(popped: CompositionStackFrame) {
        // The parent element keeps the popped frame's root so that, if the parent was skipped, it
        // can add that root's delta to its original size.
        currentStackElement?.recordInvalidation(popped.rootRestartGroup)
    }
}
