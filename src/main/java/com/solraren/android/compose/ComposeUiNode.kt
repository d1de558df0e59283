package com.solraren.android.compose

import android.graphics.Canvas
import android.view.View

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode

import com.solraren.android.compose.utils.ModifiersSummary
import com.solraren.android.core.communication.analytics.model.UiNode

/**
 * A node of the compose tree, exposing the properties needed while walking it.
 */
interface ComposeUiNode : UiNode {
    val semanticsNode: SemanticsNode

    /**
     * The underlying `View` hosted by this node, if any.
     */
    val interopView: View?

    val bgColor: Int?

    val isMasked: Boolean?

    val posZ: Float

    /**
     * The walker adds its top-left to the offset it passes to children.
     */
    val innerBounds: Rect

    /**
     * Session replay uses these bounds, shifted by the accumulated offset, as the node's
     * rectangle.
     */
    val outerBounds: Rect

    val viewAlpha: Float

    val layoutInfo: LayoutInfo

    val modifierNodes: List<Modifier.Node>

    /**
     * Provides the offset applied to this node and the scroll subtracted from its children's
     * offset during the session replay walk.
     */
    val modifiersSummary: ModifiersSummary

    fun drawNode(canvas: Canvas): Boolean

    class Context : UiNode.Context {
        override val shouldExpandViewsInCompose: Boolean = false

        override fun createNode(view: View): UiNode {
            TODO()
        }
    }
}
