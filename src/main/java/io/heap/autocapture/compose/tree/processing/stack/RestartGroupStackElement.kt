package io.heap.autocapture.compose.tree.processing.stack

import androidx.compose.runtime.RecomposeScope
import io.heap.autocapture.compose.tree.ShadowRecomposeScope
import io.heap.autocapture.compose.tree.interfaces.ShadowComposition

/**
 * Stack element for a restart group, holding the parameters of its StartRestartGroup call.
 */
internal class RestartGroupStackElement(
    val recomposeScope: RecomposeScope,
    val className: String?,
    val methodName: String?,
    val text: String?,
    val contentDescription: String?,
    val heapRedactSetting: Boolean?,
    val key: Int,
    val isLambda: Boolean,
    shadowComposition: ShadowComposition,
) : SkippableGroupStackElement(
    shadowComposition.treeNodeForRecomposeScope(ShadowRecomposeScope(recomposeScope.hashCode()))?.size ?: 0
)
