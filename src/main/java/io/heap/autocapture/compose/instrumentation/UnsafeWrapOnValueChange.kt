package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType
import io.heap.core.common.bail.Bailer
import io.heap.core.logs.HeapLogger

/**
 * Wraps an onValueChange listener. Every change that passes the optional [TextChangeEventGate]
 * is reported to the processors as a user interaction before the wrapped listener is called.
 */
internal class UnsafeWrapOnValueChange(
    private val onValueChange: (Any) -> Unit,
    private val textChangeEventGate: TextChangeEventGate?,
    private val recomposeScope: RecomposeScope,
    private val composition: ControlledComposition,
    private val isModifierListener: Boolean,
    private val interactionType: InteractionType,
) : (Any) -> Unit {
    override fun invoke(string: Any) {
        // We want to preserve user behavior and errors. So we call theirs second.
        // We don't want to affect their behavior if something goes wrong. So we catch errors
        // in ours so we can bail, and call theirs regardless if ours failed.
        try {
            // After a bail, the gate is not consulted and nothing is reported, but the listener
            // still gets every value.
            if (!Bailer.hasBailed()) {
                FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_FAULT)
                // A null gate reports every change. Otherwise the gate decides from the scope,
                // current wall-clock millis and the new value. Processors are resolved only when
                // it passes.
                if ((textChangeEventGate == null ) || textChangeEventGate.shouldFireEvent(recomposeScope, System.currentTimeMillis(), string)) {
                    val processors =
                        HeapInstrumentation.getProcessorsForComposition(composition)
                    // Queued as a job so processor work does not run inside the user's value
                    // change.
                    HeapInstrumentation.executor.execute(
                        UnsafeWrapOnValueChangeDispatch(
                            processors,
                            recomposeScope,
                            isModifierListener,
                            interactionType,
                        )
                    )
                }
            }
        } catch (death: ThreadDeath) {
            // Rethrown so a thread stop is never absorbed by the bail path.
            throw death
        } catch (e: Throwable) {
            // Covers gate, lookup and queueing errors alike; all of them disable capture instead
            // of failing the user's change.
            Bailer.bail(e)
        }
        // Then, call the wrapped function.
        try {
            // Runs even when the gate rejected the change, so gating affects reporting only.
            onValueChange(string)
        } catch (e: Throwable) {
            HeapLogger.error(
                "User-caused error in composable `onValueChange(...)` function. " +
                    "Rethrowing exception. Check your code.",
                "android_compose_autocapture",
            )
            // Rethrown unchanged so the user's exception surfaces as if the listener were not
            // wrapped.
            throw e
        }
    }
}
