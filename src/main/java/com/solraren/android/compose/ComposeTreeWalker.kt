package com.solraren.android.compose

import android.graphics.Point

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect

import com.solraren.android.compose.utils.calculateIndex

/**
 * Walks a compose node tree, either to collect the nodes under a point or to report every visible
 * node's rectangles.
 */
internal class ComposeTreeWalker {
    /**
     *  This walks through the composable tree to find the path to the node corresponding to the given coordinates.
     * @return list of [ComposeUiNode] path at `nodesPath`.
     */
    private fun findNodePathsRecursively(
        nodesPath: MutableList<ComposeUiNode>,
        node: ComposeUiNode,
        targetCoordinates: Point,
    ) {
        // A node that does not contain the point prunes its whole subtree. Every child containing
        // the point is added, parent before children, so overlapping siblings all appear.
        if (node.bounds.contains(targetCoordinates.x, targetCoordinates.y)) {
            nodesPath.add(node)
            for (child in node.childNodes.filterIsInstance<ComposeUiNode>()) {
                findNodePathsRecursively(
                    nodesPath = nodesPath,
                    node = child,
                    targetCoordinates = targetCoordinates,
                )
            }
        }
    }

    private fun getClippedPercentage(
        fullSizeRect: Rect,
        clippedRect: Rect,
    ): Float {
        // An empty rectangle yields 0 rather than dividing by a zero area.
        return if (!fullSizeRect.isEmpty && !clippedRect.isEmpty) {
            val sizeAfterClippedArea = (clippedRect.width * clippedRect.height)
            val fullSize = (fullSizeRect.width * fullSizeRect.height)
            // For example, full 100x100 = 10000 and clipped 100x50 = 5000 give 1 - 0.5 = 0.5,
            // meaning half is hidden.
            val percentageOfTheClippedArea = (1 - (sizeAfterClippedArea / fullSize))
            percentageOfTheClippedArea
        } else {
            0.0f
        }
    }

    /**
     * Return a list of [ComposeUiNode] paths, which enclose the point of [targetCoordinates]
     */
    fun getNodesPath(
        root: ComposeUiNode,
        targetCoordinates: Point,
    ): List<ComposeUiNode> {
        val nodesPath = mutableListOf<ComposeUiNode>()
        findNodePathsRecursively(nodesPath, root, targetCoordinates)
        return nodesPath
    }

    /**
     * This walks through the composable tree and reports every composable node to [callback].
     * @param root a node which acts as root of the tree.
     * @param clipToParent whether to clip child node's bound to parent's bound.
     * @param isForSessionReplay if true, the rect sent to callback would consider scroll and padding.
     * @param offset offset applied to the root bounds when [isForSessionReplay] is true.
     * @param callback onNode called for every composable node.
     */
    fun <T> walkRecursively(
        root: ComposeUiNode,
        clipToParent: Boolean = true,
        isForSessionReplay: Boolean = false,
        offset: Offset = Offset.Zero,
        callback: ComposeTreeWalkerCallback<T>,
    ) {
        walkRecursively(
            currentLayoutNode = root,
            clipToParent = clipToParent,
            isForSessionReplay = isForSessionReplay,
            offset = offset,
            callback = callback,
            indexInParent = 0,
            parentBounds =
                if (isForSessionReplay) {
                    /**
                     * This is visible bounds for meaning that coordinates start from top left corner of the view.
                     * Composable tree walker translates rects to current offset, so root bounds have to be translated aswell
                     */
                    root.outerBounds.translate(offset)
                } else {
                    // Outside session replay no offset is applied.
                    root.bounds.toComposeRect()
                },
        )
    }

    private fun <T> walkRecursively(
        parent: T? = null,
        currentLayoutNode: ComposeUiNode,
        parentBounds: Rect,
        indexInParent: Int,
        clipToParent: Boolean,
        offset: Offset,
        isForSessionReplay: Boolean = false,
        callback: ComposeTreeWalkerCallback<T>,
    ) {
        val modifiersSummary = currentLayoutNode.modifiersSummary
        val bounds =
            if (isForSessionReplay) {
                // Session replay uses outer bounds moved by the offset accumulated from ancestors
                // plus this node's own modifier offset.
                currentLayoutNode.outerBounds.translate(offset + modifiersSummary.offset)
            } else {
                currentLayoutNode.bounds.toComposeRect()
            }

        val contentRect =
            when (clipToParent) {
                // If clipping leaves nothing, the callback is skipped for this node and for its
                // whole subtree.
                true -> clipTo(bounds, parentBounds).takeIf { it != Rect.Zero } ?: return
                false -> bounds
            }

        val clippedPercentage = getClippedPercentage(bounds, contentRect)

        // Whatever the callback returns is passed as the parent to this node's children.
        val childParent = callback.onNode(parent, currentLayoutNode, contentRect, bounds, currentLayoutNode.name, indexInParent, clippedPercentage)

        /**
         * Offset is only needed for session replay
         */
        val childOffset =
            if (isForSessionReplay) {
                (offset - modifiersSummary.scroll) + currentLayoutNode.innerBounds.topLeft
            } else {
                // Outside session replay, children receive Offset.Zero, since bounds there ignore
                // the offset.
                null
            }

        /**
         * Traverse the children.
         */
        currentLayoutNode.childNodes.filterIsInstance<ComposeUiNode>().forEachIndexed { indexInParent, childNode ->
            walkRecursively(
                parent = childParent,
                currentLayoutNode = childNode,
                parentBounds = contentRect,
                indexInParent = calculateIndex(currentLayoutNode, indexInParent),
                clipToParent = clipToParent,
                offset = childOffset ?: Offset.Zero,
                isForSessionReplay = isForSessionReplay,
                callback = callback,
            )
        }
    }
}
