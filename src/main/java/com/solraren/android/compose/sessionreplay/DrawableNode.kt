/*
 * Pairs a node's draw code with its modifier bounds and hash.
 */
package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.node.DrawModifierNode

internal data class DrawableNode(val drawModifierNode: DrawModifierNode, val modifierInfoData: ModifierInfoData)
