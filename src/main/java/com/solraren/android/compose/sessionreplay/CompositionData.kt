/*
 * Snapshot of one composition for the cache and converter: hashCode is the cache key, while size,
 * density, direction, offset and nodes drive recording.
 */
package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.solraren.android.core.communication.sessionreplay.ViewLight

internal data class CompositionData(
    val name: String,
    val hashCode: Long,
    val width: Int,
    val height: Int,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val offset: Offset,
    val nodes: List<DrawableNode>,
    val isPasswordInput: Boolean,
    private val viewLight: ViewLight
) {
    /**
     * A null answer from viewLight counts as unmasked.
     */
    val isMasked: Boolean
        get() = viewLight.isMasked() ?: false
}
