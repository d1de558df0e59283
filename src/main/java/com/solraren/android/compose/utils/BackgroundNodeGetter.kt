/*
 * Reads the color, brush, alpha and shape of a Compose background modifier node through fields
 * that getField resolves by name. Every getter absorbs lookup or access failures and falls back:
 * alpha to 1, color to Color.Unspecified, brush and shape to null.
 */
package com.solraren.android.compose.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

internal class BackgroundNodeGetter : ReflectionBaseGetter("androidx.compose.foundation.BackgroundNode") {
    private val colorField = getField("color")
    private val brushField = getField("brush")
    private val alphaField = getField("alpha")
    private val shapeField = getField("shape")

    fun getAlpha(node: Modifier.Node): Float =
        runCatching {
            (alphaField?.get(node) as? Float)
        }.getOrNull() ?: 1f

    fun getBrush(node: Modifier.Node): Brush? =
        runCatching {
            (brushField?.get(node) as? Brush)
        }.getOrNull()

    fun getColor(node: Modifier.Node): Color {
        val c = runCatching {
            (colorField?.get(node) as? Long)
        }.getOrNull()

        c ?: return Color.Unspecified

        // The field holds the packed color bits as a Long, which are reinterpreted as the unsigned
        // value that Color wraps.
        return Color(c.toULong())
    }

    fun getShape(node: Modifier.Node): Shape? =
        runCatching {
            (shapeField?.get(node) as? Shape)
        }.getOrNull()
}
