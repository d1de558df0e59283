/*
 * Buffers the group-structure callbacks of one composition pass as call objects and hands the
 * whole batch to the shadow composition when the outermost restart group ends. Starting a restart
 * or defaults group raises a nesting counter, and ending one lowers it. Skip calls are recorded
 * without changing the counter. A pass must begin with a restart group, and a defaults group may
 * neither open nor close one. Both rules are enforced with check, which throws
 * IllegalStateException. Context association, parent linking and user interactions skip the buffer
 * and go straight to the shadow composition.
 */
package io.heap.autocapture.compose.tree.processing

import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.ShadowCompositionImpl
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import io.heap.autocapture.compose.tree.interfaces.ShadowComposition
import io.heap.autocapture.compose.tree.processing.calls.AfterSkipToGroupEndCall
import io.heap.autocapture.compose.tree.processing.calls.BeforeSkipToGroupEndCall
import io.heap.autocapture.compose.tree.processing.calls.EndDefaultsGroupCall
import io.heap.autocapture.compose.tree.processing.calls.EndRestartGroupCall
import io.heap.autocapture.compose.tree.processing.calls.ProcessableGroupCall
import io.heap.autocapture.compose.tree.processing.calls.StartDefaultsGroupCall
import io.heap.autocapture.compose.tree.processing.calls.StartRestartGroupCall
import io.heap.core.api.model.InteractionType
import io.heap.core.logs.HeapLogger

/**
 * Centralized source of truth for observing calls which create group structure in compositions.
 */
internal class CompositionProcessableGroupCallProcessor(
    private val shadowComposition: ShadowComposition
) : ProcessableGroupCallProcessor {
    /**
     * Holds the calls of the pass in progress, in arrival order. After each flush it is replaced
     * with a new list rather than cleared, so this class never changes the list it handed on.
     */
    private var pendingProcessableGroupCalls: MutableList<ProcessableGroupCall> = mutableListOf()
    /**
     * Number of open restart and defaults groups, where zero means no pass is in progress. For
     * example, start restart (1), start defaults (2), end defaults (1), end restart (0) flushes
     * the batch.
     */
    private var pendingGroupNestingLevel = 0

    override fun associateCompositionContextWithComposition(
        compositionContext: CompositionContext,
        recomposeScope: RecomposeScope
    ) {
        shadowComposition.associateCompositionContextWithComposition(compositionContext, recomposeScope)
    }

    override fun associateChildCompositionWithParent(compositionContext: CompositionContext) {
        shadowComposition.linkToParentCompositionContext(compositionContext)
    }

    override fun unassociateChildCompositionWithParent() {
        shadowComposition.unlinkParentCompositionContext()
    }

    override fun receiveUserInteraction(
        recomposeScope: RecomposeScope,
        isModifierListener: Boolean,
        interactionType: InteractionType
    ) {
        shadowComposition.receiveUserInteraction(recomposeScope, isModifierListener, interactionType)
    }

    /**
     * Lambda overload: the method name is "invoke" when block is non-null, and null with a warning
     * otherwise. The class name is the block's runtime class name, and text, content description
     * and redact setting are all null.
     */
    override fun afterStartRestartGroup(recomposeScope: RecomposeScope, block: Any?, key: Int) {
        val methodName = block?.let {
            "invoke"
        } ?: run {
            HeapLogger.warn(
                "(CompositionRestartGroupCallProcessor) Null block parameter detected for recompose scope: " +
                        recomposeScope.hashCode() +
                        ". Debugging information from Heap will not include the class or method name of the " +
                        "lambda parameter associated with this recompose scope."
            )
            null
        }
        afterStartRestartGroupPrivate(recomposeScope, block?.javaClass?.name, methodName, null, null, null, key, true)
    }

    override fun afterStartRestartGroup(
        recomposeScope: RecomposeScope,
        className: String,
        methodName: String,
        text: String?,
        contentDescription: String?,
        heapRedactSetting: Boolean?,
        key: Int
    ) {
        // Composable overload: it passes the supplied names and attributes through, with isLambda
        // false.
        afterStartRestartGroupPrivate(
            recomposeScope,
            className,
            methodName,
            text,
            contentDescription,
            heapRedactSetting,
            key,
            false
        )
    }

    private fun afterStartRestartGroupPrivate(
        recomposeScope: RecomposeScope,
        className: String?,
        methodName: String?,
        text: String?,
        contentDescription: String?,
        heapRedactSetting: Boolean?,
        key: Int,
        isLambda: Boolean
    ) {
        // A restart group is the only call allowed at level zero, so it is the only call that can
        // open a pass.
        pendingGroupNestingLevel++
        pendingProcessableGroupCalls.add(
            StartRestartGroupCall(
                recomposeScope,
                className,
                methodName,
                text,
                contentDescription,
                heapRedactSetting,
                key,
                isLambda
            )
        )
    }

    override fun afterStartDefaultsGroup() {
        // A level of zero here means this defaults group would be the first call of a pass, so it
        // fails before anything is recorded.
        check(pendingGroupNestingLevel != 0) {
            "Composer.startDefaults should not initiate a composition pass. Every composition pass must " +
                    "start with a call to Composer.startRestartGroups. This exception is most likely due " +
                    "to an instrumentation issue."
        }
        pendingGroupNestingLevel++
        pendingProcessableGroupCalls.add(
            StartDefaultsGroupCall()
        )
    }

    /**
     * Skip markers leave the nesting level unchanged, so they never trigger a flush.
     */
    override fun beforeSkipToGroupEnd(recomposeScope: RecomposeScope) {
        pendingProcessableGroupCalls.add(
            BeforeSkipToGroupEndCall(recomposeScope)
        )
    }

    override fun afterSkipToGroupEnd(recomposeScope: RecomposeScope) {
        pendingProcessableGroupCalls.add(
            AfterSkipToGroupEndCall(recomposeScope)
        )
    }

    override fun beforeEndDefaultsGroup() {
        pendingProcessableGroupCalls.add(
            EndDefaultsGroupCall()
        )
        // The end call is recorded before the check, so if the check fails it stays in the pending
        // list. Reaching zero here means the defaults group would have closed the pass.
        pendingGroupNestingLevel--
        check(pendingGroupNestingLevel != 0) {
            "Composer.endDefaults should not conclude a composition pass. Every composition pass must " +
                    "conclude with a call to Composer.endRestartGroups. This exception is most likely due " +
                    "to an instrumentation issue."
        }
    }

    override fun beforeEndRestartGroup(recomposeScope: RecomposeScope) {
        pendingProcessableGroupCalls.add(
            EndRestartGroupCall(recomposeScope)
        )
        // The end call is recorded before the decrement, so the flushed batch includes it.
        pendingGroupNestingLevel--
        if (pendingGroupNestingLevel == 0) {
            // The buffered calls are processed synchronously in order through a new
            // CompositionStack.
            shadowComposition.processRestartAndDefaultsGroupCalls(pendingProcessableGroupCalls)
            pendingProcessableGroupCalls = mutableListOf()
        }
    }

    class Factory : ProcessableGroupCallProcessor.Factory {

        override fun create(): ProcessableGroupCallProcessor {
            // Each created processor gets its own new ShadowCompositionImpl, so processors from
            // this factory share no shadow tree.
            return CompositionProcessableGroupCallProcessor(ShadowCompositionImpl())
        }
    }
}
