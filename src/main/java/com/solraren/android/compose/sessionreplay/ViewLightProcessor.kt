package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import com.solraren.android.compose.ComposeTreeWalker
import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.core.communication.sessionreplay.ViewLight

/**
 * This class is responsible for processing a compose tree and attaching ViewLight objects
 * for its nodes to a given Android ViewLight.
 */
internal class ViewLightProcessor(
    private val composeTreeWalker: ComposeTreeWalker = ComposeTreeWalker(),
    internal val nodeCache: ComposeUiNodeCache = ComposeUiNodeCache()
) {
    /**
     * Uses the layout's semantics ID as recording ID.
     */
    internal fun getRecordingId(layoutInfo: LayoutInfo) = layoutInfo.semanticsId.toLong()

    internal fun isPasswordInput(node: ComposeUiNode): Boolean {
        // A node counts as a password field only when its semantics config has the Password
        // property; nodes without semantics never do.
        return node.semanticsNode?.config?.getOrNull(SemanticsProperties.Password) != null
    }

    /**
     * nodeCache is also handed to every ComposeRenderer built by this processor.
     */
    fun evictAll() {
        nodeCache.evictAll()
    }

    /**
     * Processes a compose tree and adds the captured data for this compose tree
     * as children of the given ViewLight.
     */
    fun process(root: ComposeUiNode, androidViewLight: ViewLight, isSnapshotFromSrEnabled: Boolean = false) {
        // The walk starts from the host view's position, so child bounds land in the same
        // coordinate space as the Android ViewLight.
        composeTreeWalker.walkRecursively(
            root,
            topLevel = true,
            firstPass = true,
            currentOffset = Offset(androidViewLight.posX.toFloat(), androidViewLight.posY.toFloat()),
            callback = ViewLightNodeBuilder(androidViewLight, this, isSnapshotFromSrEnabled),
        )
    }
}
