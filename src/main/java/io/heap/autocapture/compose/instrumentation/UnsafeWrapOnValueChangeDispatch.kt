/*
 * UnsafeWrapOnValueChange builds this only for changes that its optional gate lets through, and it
 * is run later on HeapInstrumentation.executor to report each change to every processor. The
 * changed value itself is not kept, so processors get only the scope, listener kind and
 * interaction type.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType

internal class UnsafeWrapOnValueChangeDispatch(
    private val processors: List<ProcessableGroupCallProcessor>,
    private val recomposeScope: RecomposeScope,
    private val isModifierListener: Boolean,
    private val interactionType: InteractionType,
) : () -> Unit {

    /**
     * Runs on HeapInstrumentation.executor and forwards the value change to every processor.
     */
    override fun invoke() {
        processors.forEach {
            // Injected once per processor, so a fault before the second of three processors leaves
            // only the first notified, and an empty list injects nothing.
            FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_JOB_RUNNER_FAULT)
            it.receiveUserInteraction(
                recomposeScope,
                isModifierListener,
                interactionType,
            )
        }
    }
}
