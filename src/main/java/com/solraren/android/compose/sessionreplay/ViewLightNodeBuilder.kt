/*
 * Builds one ViewLight for each Compose node the tree walker reports and hangs it under its parent
 * ViewLight. Top-level nodes go under the root viewLight given to the constructor. Each call
 * appends the new item to the parent's children and fills geometry, semantics and alpha through
 * applyValues. When some modifier node resolves to a draw node, it also attaches a ComposeRenderer
 * built from CompositionData and the processor's nodeCache. onNode casts its parent argument to
 * ViewLight, so parent must be null or a ViewLight returned by an earlier onNode call.
 */
package com.solraren.android.compose.sessionreplay

import android.view.View

import androidx.compose.ui.geometry.Rect

import com.solraren.android.compose.ComposeTreeWalkerCallback
import com.solraren.android.compose.ComposeUiNode
import com.solraren.android.compose.R
import com.solraren.android.core.communication.sessionreplay.ViewLight

internal class ViewLightNodeBuilder(val viewLight: ViewLight, val processor: ViewLightProcessor, val isSnapshotFromSrEnabled: Boolean) : ComposeTreeWalkerCallback {
    override fun onNode(
        parent: Any?,
        node: ComposeUiNode,
        bounds: Rect,
        unclippedBounds: Rect,
        nodeName: String,
        recordingIndex: Int,
        index: Float,
    ): Any {
        // A null parent marks a top-level node, which is attached to the root viewLight instead.
        val parentViewLight = parent as ViewLight?
        val realParent = parentViewLight ?: viewLight
        val modifiers = node.modifiersSummary
        val itemViewLight =
                ViewLight.obtain().apply {
                    parentId = realParent.recordingId
                    // The index is read before the add, so it is the zero-based slot: a parent
                    // that already has 2 children gives 2.
                    indexInParent = realParent.children.size
                    realParent.children.add(this)

                    if (isSnapshotFromSrEnabled) {

                    // incrementalPath is the path of the ViewLight.

                    className = nodeName

                    // Only runs when isSnapshotFromSrEnabled. For nodeName "Box", recordingIndex 3
                    // and layoutId "x" the path is "Box:eq(3)#x". With no layoutId it is
                    // "Box:eq(3)".
                    modifiers.layoutId?.let { viewId ->
                        incrementalPath = "$nodeName:eq($recordingIndex)#$viewId"
                    }
                        ?: run {
                            incrementalPath = "$nodeName:eq($recordingIndex)"
                        }
                }
                    // Set whatever the flag's value.
                    image = nodeName == "Sem.Role.Image"
                }
        // Alpha builds up down the tree: modifier alpha 0.5 under a parent viewAlpha of 0.8 gives
        // 0.4. A top-level node multiplies by 1.
        applyValues(
            itemViewLight,
            processor.getRecordingId(node.layoutInfo),
            node.semanticsNode,
            node.layoutInfo,
            bounds,
            index,
            unclippedBounds,
            modifiers.alpha * (parentViewLight?.viewAlpha ?: 1f),
            node.isMasked(),
        )
        node.interopView?.let {
            (it.parent as? View)?.let { parentView ->
                parentView.setTag(R.id.cs_sr_compose_tag, itemViewLight)
            }
        }
        val drawnModifiers = modifiers.modifierList
        val drawNodes = node.modifierNodes

        // zip pairs modifiers and nodes by position and stops at the shorter list. Pairs whose
        // node yields no draw node are dropped.
        val drawable =
                drawnModifiers.asSequence().zip(drawNodes.asSequence()).map { (modifierInfo, modifier) ->
                    val modifierInfoData = modifierInfo as ModifierInfoData
                    val drawNode = modifier.extractDrawNode()
                    if (drawNode != null) {
                        DrawableNode(drawNode, modifierInfoData)
                    } else {
                        null
                    }
                }.filterNotNull().toList()
        // Nodes with nothing to draw get no renderer.
        if (drawable.isEmpty()) {
            return itemViewLight
        }
        val data =
                CompositionData(
                    name = modifiers.layoutId ?: "NN",
                    hashCode = node.nodeObject.hashCode().toLong(),
                    width = node.outerBounds.width.toInt(),
                    height = node.outerBounds.height.toInt(),
                    density = node.layoutInfo.density,
                    layoutDirection = node.layoutInfo.layoutDirection,
                    offset = node.outerBounds.topLeft,
                    nodes = drawable,
                    isPasswordInput = processor.isPasswordInput(node),
                    viewLight = itemViewLight,
                )
        itemViewLight.renderer =
            ComposeRenderer(
                data,
                processor.nodeCache,
            )

        return itemViewLight
    }
}
