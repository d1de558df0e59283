/*
 * Holds what UnsafeWrapOnClick hands to HeapInstrumentation.executor: the processors read for the
 * composition when the click happened, the recompose scope, whether the listener came from a
 * modifier, and the interaction type. Running it reports the click to each processor in list
 * order.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType

internal class UnsafeWrapOnClickDispatch(
    private val processors: List<ProcessableGroupCallProcessor>,
    private val recomposeScope: RecomposeScope,
    private val isModifierListener: Boolean,
    private val interactionType: InteractionType,
) : () -> Unit {

    /**
     * Runs on HeapInstrumentation.executor after the user clicks on this composable and
     * forwards the click to every processor.
     */
    override fun invoke() {
        // Injected once before the loop, so a fault here skips every processor, and it can fire
        // even when the list is empty.
        FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_JOB_RUNNER_FAULT)
        processors.forEach {
            it.receiveUserInteraction(
                recomposeScope,
                isModifierListener,
                interactionType,
            )
        }
    }
}
