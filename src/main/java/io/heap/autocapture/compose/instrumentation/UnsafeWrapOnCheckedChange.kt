package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType
import io.heap.core.common.bail.Bailer
import io.heap.core.logs.HeapLogger

/**
 * Wraps a user onCheckedChange listener. It reports the change to processors first, and the user
 * listener runs whether or not that reporting succeeds.
 */
internal class UnsafeWrapOnCheckedChange(
    val onCheckedChange: (Boolean) -> Unit,
    val composition: ControlledComposition,
    val recomposeScope: RecomposeScope,
    val isModifierListener: Boolean,
    private val interactionType: InteractionType
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        // We want to preserve user behavior and errors. So we call theirs second.
        // We don't want to affect their behavior if something goes wrong. So we catch our own
        // errors so we can bail, and call theirs regardless if ours failed.
        try {
            // After a bail, capture is skipped on every change, but the user listener below still
            // runs.
            if (!Bailer.hasBailed()) {
                FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_FAULT)
                val processors =
                    HeapInstrumentation.getProcessorsForComposition(composition)
                // Processor work is queued as a job rather than run inline, so the user listener
                // is not held up by it.
                HeapInstrumentation.executor.execute(
                    UnsafeWrapOnCheckedChangeDispatch(
                        processors,
                        recomposeScope,
                        isModifierListener,
                        interactionType
                    )
                )
            }
        } catch (death: ThreadDeath) {
            // Rethrown so a thread stop is never swallowed as a capture failure.
            throw death
        } catch (e: Throwable) {
            // Any other capture error disables capture instead of reaching the user's code.
            Bailer.bail(e)
        }
        try {
            onCheckedChange(isSelected)
        } catch (e: Throwable) {
            HeapLogger.error(
                "User-caused error in composable `onCheckedChange(Boolean)` function. Rethrowing exception. Check your code.",
                "android_compose_autocapture",
            )
            throw e
        }
    }
}
