/*
 * Helpers that turn Compose internals into session-replay data. extractDrawNode follows a modifier
 * node through DelegatingNode delegates to reach a DrawModifierNode. canDrawNode rejects
 * BackwardsCompatNode wrappers whose kind set lacks the draw bit. applyValues copies bounds,
 * visibility, click actions, texts, the mask flag and alpha onto a ViewLight. Where
 * ComposeInternals.isCompose1_10() is true, kind set and delegate are read through
 * ComposeInternals accessors rather than the direct members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

import com.solraren.android.compose.utils.ComposeInternals
import com.solraren.android.core.communication.sessionreplay.ViewLight

private const val NAME_BACKWARDS_COMPAT_NODE = "BackwardsCompatNode"
private const val ID_DRAW_KIND = 4

private fun DrawModifierNode.canDrawNode(): Boolean {
    // Only nodes whose class simple name matches are checked; every other DrawModifierNode passes.
    if (node::class.java.simpleName == NAME_BACKWARDS_COMPAT_NODE) {
        val nodeKindSet =
            if (ComposeInternals.isCompose1_10()) {
                ComposeInternals.Modifier.Node.getKindSet.invoke(node, null) as Int
            } else {
                node.kindSet
            }
        // The draw bit must be set: a kind set whose AND with ID_DRAW_KIND is 0 returns false.
        if (nodeKindSet.and(ID_DRAW_KIND) != ID_DRAW_KIND) {
            return false
        }
    }
    return true
}

private fun SemanticsConfiguration.extractText(): String? {
    // Only the first Text entry is used. The result is null when the property is missing or its
    // list is empty.
    return getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text
}

private fun SemanticsConfiguration.extractEditableText(): String? {
    return getOrNull(SemanticsProperties.EditableText)?.text
}

private fun SemanticsConfiguration.extractErrorText(): String? {
    return getOrNull(SemanticsProperties.Error)
}

/**
 * Recurses along the delegate chain. It stops at a drawable node, at a node that neither draws nor
 * delegates, or at a null delegate.
 */
internal fun Modifier.Node.extractDrawNode(): DrawModifierNode? {
    return when (this) {
        is DrawModifierNode ->
            if (this.canDrawNode()) {
                this
            } else {
                null
            }
        is DelegatingNode -> {
            val delegatingNode =
                if (ComposeInternals.isCompose1_10()) {
                    ComposeInternals.DelegatingNode.getDelegate.invoke(this, null) as Modifier.Node?
                } else {
                    this.delegate
                }
            if (delegatingNode != null) {
                delegatingNode.extractDrawNode()
            } else {
                null
            }
        }
        else -> null
    }
}

internal fun applyValues(
    viewLight: ViewLight,
    id: Long,
    semanticsNode: SemanticsNode?,
    layoutInfo: LayoutInfo,
    clippedBounds: Rect,
    clippedPercentage: Float,
    unclippedBounds: Rect,
    viewAlpha: Float,
    isMaskedByInstance: Boolean?,
): ViewLight {
    viewLight.apply {
        recordingId = id

        // Clipped bounds are truncated, so a left of 10.7 becomes 10. The original positions keep
        // the unclipped float values.
        posX = clippedBounds.left.toInt()
        posY = clippedBounds.top.toInt()

        originalPosX = unclippedBounds.left
        originalPosY = unclippedBounds.top

        width = clippedBounds.width.toInt()
        height = clippedBounds.height.toInt()
        // A node counts as visible only when it is both attached and placed.
        visible = layoutInfo.isAttached && layoutInfo.isPlaced

        // True when either click action is present. With no semantics node it is false.
        clickable =
            semanticsNode?.let {
                it.config.contains(SemanticsActions.OnClick) || it.config.contains(SemanticsActions.OnLongClick)
            } ?: false
        text = semanticsNode?.config?.extractText()
        editableText = semanticsNode?.config?.extractEditableText()
        errorText = semanticsNode?.config?.extractErrorText()

        masked = isMaskedByInstance
        // this. is needed because the parameters shadow these properties.
        this.clippedPercentage = clippedPercentage
        this.viewAlpha = viewAlpha
        clipChildren = true
    }
    return viewLight
}
