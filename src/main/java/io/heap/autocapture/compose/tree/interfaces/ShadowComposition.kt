package io.heap.autocapture.compose.tree.interfaces

import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.ShadowRecomposeScope
import io.heap.autocapture.compose.tree.processing.calls.ProcessableGroupCall
import io.heap.autocapture.compose.tree.processing.stack.CompositionStack
import io.heap.autocapture.compose.tree.processing.stack.CompositionStackFrame
import io.heap.core.api.model.InteractionType

/**
 * An instance of shadow composition is the central data structure used by the shadow compose
 * tree functionality to determine the UI context of user interactions captured by the application.
 *
 * // TODO: Migrate to Compose API - Slots/Composition?
 * Shadow Composition attempts to mimic Composition from the Compose library.
 */
internal interface ShadowComposition {

    /**
     * Update Shadow Composition with a list of processable group calls.
     */
    fun processRestartAndDefaultsGroupCalls(
        processableGroupCalls: List<ProcessableGroupCall>
    ) {
        // A new stack is built for every batch, so nothing carries over between passes. Each batch
        // must be a balanced pass that opens with a restart group call.
        val callStack = CompositionStack(this)
        for (group in processableGroupCalls) {
            // Calls are applied in the order they were recorded. Each one pushes or pops on the
            // shared stack, so reordering them would attach groups to the wrong parent.
            group.process(callStack)
        }
    }

    /**
     * Update Shadow Composition with a single completed stack frame.
     * @param stackFrame The completed stack frame representing an individual Compose group.
     * @param parentStackFrame The immediate parent stack frame for the [stackFrame] or null if
     * there isn't one remaining.
     */
    fun updateWithStackFrame(stackFrame: CompositionStackFrame, parentStackFrame: CompositionStackFrame?)

    /**
     * Return TreeNode corresponding to ShadowRecomposeScope if one exists.
     */
    fun treeNodeForRecomposeScope(shadowRecomposeScope: ShadowRecomposeScope): TreeNode?

    /**
     * Return first child TreeNode of [node].
     */
    fun getFirstChildOfNode(node: TreeNode): TreeNode

    /**
     * Receive user interaction origins.
     * @param recomposeScope The scope of the Compose group in which the interaction occurred
     * @param isModifierListener Whether the interaction should be considered to originate from a
     * listener added with a Modifier; false will be interpreted as lambda listeners in common
     * Composable usage.
     */
    fun receiveUserInteraction(
        recomposeScope: RecomposeScope,
        isModifierListener: Boolean,
        interactionType: InteractionType
    )

    /**
     * Link a parent composition context to this shadow composition.
     *
     * Used to associate SubCompositions with their parents.
     */
    fun linkToParentCompositionContext(parentCompositionContext: Any)

    /**
     * Unlink a parent composition context from this shadow composition.
     */
    fun unlinkParentCompositionContext()

    /**
     * Associate a CompositionContext with a RecomposeScope
     */
    fun associateCompositionContextWithComposition(
        compositionContext: Any,
        recomposeScope: RecomposeScope
    )
}
