@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solraren.android.compose.utils

import android.view.View

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.viewinterop.AndroidViewHolder

import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.core.communication.analytics.model.UiNode

/**
 * A fresh default context is created on each call that doesn't pass one.
 */
internal fun LayoutNode.toUiNode(
    context: UiNode.Context = ComposeUiNode.Context(),
): ComposeUiNode = mapLayoutNodeToUiNode(node = this, context = context)

internal fun SemanticsNode.toUiNode(
    context: UiNode.Context = ComposeUiNode.Context(),
): ComposeUiNode = mapLayoutNodeToUiNode(node = this.internalLayoutNode, context = context)

/**
 * Returns null when expansion is disabled, when the parent isn't an AndroidViewHolder, or when the
 * holder has no layout node or no parent node. The node returned is the holder's parent, not the
 * holder itself.
 */
internal fun View.toComposeParentUiNode(
    context: UiNode.Context = ComposeUiNode.Context(),
): UiNode? = if (context.shouldExpandViewsInCompose) {
    // When the context allows expanding elements and the view is part of a Compose tree:
    // Return the UiNode of the parent Compose node instead of the underlying View.
    (parent as? AndroidViewHolder)?.layoutNode?.let { node ->
        node.internalParent?.let { parent ->
            parent.toUiNode(context = context)
        }
    }
} else {
    null
}

internal fun mapLayoutNodeToUiNode(
    node: LayoutNode,
    context: UiNode.Context,
): ComposeUiNode = ComposeUiNodeImpl(node = node, context = context)
