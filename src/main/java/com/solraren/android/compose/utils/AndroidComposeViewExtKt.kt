@file:JvmName("AndroidComposeViewExtKt")

package com.solraren.android.compose.utils

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.core.communication.analytics.model.UiNode

internal fun AndroidComposeView.toSemanticsNode(): SemanticsNode {
    // The unmerged tree keeps each node's own properties instead of folding children into merged
    // ancestors.
    return semanticsOwner.unmergedRootSemanticsNode
}

internal fun AndroidComposeView.toUiNode(context: UiNode.Context = ComposeUiNode.Context()): ComposeUiNode? {
    return toUiNode(root, context)
}

internal fun calculateIndex(
    node: ComposeUiNode,
    rawIndexInParent: Int,
): Int = calculateIndexForPseudoScrollOffset(node, rawIndexInParent)

/**
 * Returns [rawIndexInParent] shifted by a pseudo-offset based on the relative position of the first child
 * from the start of the scroll content.
 */
private fun calculateIndexForPseudoScrollOffset(
    node: ComposeUiNode,
    rawIndexInParent: Int,
): Int {
    // If Compose itself is providing us with page numbers for the children, we can use that
    val pageIndex = node.childNodes.getOrNull(rawIndexInParent)?.pageIndex
    // A page index reported by the child wins over any scroll-based offset.
    if (pageIndex != null) {
        return pageIndex.toInt()
    }

    // Without semantics there is no scroll info, so the raw index is returned.
    val semantics = node.semanticsNode ?: return rawIndexInParent

    if (semantics.config.contains(SemanticsProperties.CollectionInfo)) {
        val vertical = semantics.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        if (vertical != null) {
            val scrollable = node.childNodes.firstOrNull()
            if (scrollable != null) {
                val topOffset = (semantics.boundsInWindow.top - scrollable.bounds.top)
                // Example: a scroll value of 1250 and a topOffset of 200 give 1050 / 500 = 2
                // (integer division), so raw index 3 becomes 5. A negative difference clamps to 0
                // and leaves the raw index unchanged.
                val pseudoOffset = (vertical.value() - topOffset).toInt().coerceAtLeast(0) / 500
                return pseudoOffset + rawIndexInParent
            }
        }
    }
    return rawIndexInParent
}
