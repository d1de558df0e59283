package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType
import io.heap.core.common.bail.Bailer
import io.heap.core.logs.HeapLogger

/**
 * Wraps a boolean onValueChange listener and reports each change that passes the optional
 * [TextChangeEventGate] as a user interaction.
 */
internal class WrapOnValueChangeBoolean(
    private val onValueChange: (Any) -> Unit,
    private val textChangeEventGate: TextChangeEventGate?,
    private val recomposeScope: RecomposeScope,
    private val composition: ControlledComposition,
    private val isModifierListener: Boolean,
    private val interactionType: InteractionType,
) : (Any) -> Unit {
    /**
     * Typed Any despite the name; the value goes unchanged to both the gate and the user listener.
     */
    override fun invoke(isSelected: Any) {
        // We want to preserve user behavior and errors. So we call theirs second.
        // We don't want to affect their behavior if something goes wrong. So we catch errors
        // in ours so we can bail, and call theirs regardless if ours failed.
        try {
            // After a bail, nothing is reported or gated, but the listener below still runs.
            if (!Bailer.hasBailed()) {
                FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_FAULT)
                // A null gate reports every change. Otherwise the gate decides from the scope,
                // current wall-clock millis and the value, and processors are resolved only on a
                // pass.
                if ((textChangeEventGate == null ) || textChangeEventGate.shouldFireEvent(recomposeScope, System.currentTimeMillis(), isSelected)) {
                    val processors =
                        HeapInstrumentation.getProcessorsForComposition(composition)
                    HeapInstrumentation.executor.execute(
                        WrapOnValueChangeBooleanDispatch(
                            processors,
                            recomposeScope,
                            isModifierListener,
                            interactionType,
                        )
                    )
                }
            }
        } catch (death: ThreadDeath) {
            // Rethrown so a thread stop is not swallowed as a capture error.
            throw death
        } catch (e: Throwable) {
            // Gate, lookup and queueing errors all disable capture rather than failing the user's
            // change.
            Bailer.bail(e)
        }
        // Then, call the wrapped function.
        try {
            // Called even when the gate rejected the change, so gating only limits reporting.
            onValueChange(isSelected)
        } catch (e: Throwable) {
            HeapLogger.error(
                "User-caused error in composable `onValueChange(...)` function. " +
                    "Rethrowing exception. Check your code.",
                "android_compose_autocapture",
            )
            throw e
        }
    }
}
