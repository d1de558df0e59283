/*
 * Carries one checked-change interaction from UnsafeWrapOnCheckedChange to
 * HeapInstrumentation.executor. When run, it reports the interaction to each processor that was
 * fetched for the composition at the moment of the change. The new checked value is not passed on,
 * only the scope, listener kind and interaction type.
 */
package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType

internal class UnsafeWrapOnCheckedChangeDispatch(
    private val processors: List<ProcessableGroupCallProcessor>,
    private val recomposeScope: RecomposeScope,
    private val isModifierListener: Boolean,
    private val interactionType: InteractionType,
) : () -> Unit {

    /**
     * Runs on HeapInstrumentation.executor and forwards the checked change to every processor.
     */
    override fun invoke() {
        // The fault is injected once, before any processor runs, so a throw here means no
        // processor hears of this change.
        FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_JOB_RUNNER_FAULT)
        processors.forEach {
            it.receiveUserInteraction(recomposeScope, isModifierListener, interactionType)
        }
    }
}
