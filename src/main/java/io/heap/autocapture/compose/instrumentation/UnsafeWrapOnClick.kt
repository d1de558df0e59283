package io.heap.autocapture.compose.instrumentation

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.util.FaultInjector
import io.heap.core.api.model.InteractionType
import io.heap.core.common.bail.Bailer
import io.heap.core.logs.HeapLogger

/**
 * Wraps a user onClick listener. The click is reported to processors first, and the user listener
 * always runs afterwards, even if reporting failed.
 */
internal class UnsafeWrapOnClick(
    val onClick: () -> Unit,
    val composition: ControlledComposition,
    val recomposeScope: RecomposeScope,
    val isModifierListener: Boolean,
    private val interactionType: InteractionType
) : () -> Unit {
    override fun invoke() {
        // We want to preserve user behavior and errors. So we call theirs second.
        // We don't want to affect their behavior if something goes wrong. So we catch our own
        // errors so we can bail, and call theirs regardless if ours failed.
        try {
            // After a bail, capture stops for every click, but the user's onClick is still called.
            if (!Bailer.hasBailed()) {
                FaultInjector.registeredInjector?.inject(FaultInjector.Type.RECEIVE_USER_INTERACTION_FAULT)
                val processors =
                    HeapInstrumentation.getProcessorsForComposition(composition)
                // Only a job is queued here; processor work happens later on the executor.
                HeapInstrumentation.executor.execute(
                    UnsafeWrapOnClickDispatch(
                        processors,
                        recomposeScope,
                        isModifierListener,
                        interactionType
                    )
                )
            }
        } catch (death: ThreadDeath) {
            // Rethrown so a thread stop still propagates instead of being treated as a capture
            // error.
            throw death
        } catch (e: Throwable) {
            // Capture errors disable capture and are never rethrown into the user's click
            // handling.
            Bailer.bail(e)
        }
        // Errors from the user's function are logged and rethrown unchanged.
        try {
            onClick()
        } catch (e: Throwable) {
            HeapLogger.error(
                "User-caused error in composable `onClick()` function. " +
                    "Rethrowing exception. Check your code.",
                "android_compose_autocapture",
            )
            throw e
        }
    }
}
