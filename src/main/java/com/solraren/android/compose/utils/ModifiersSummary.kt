/*
 * Groups values gathered from a node's modifier chain into one immutable record.
 */
package com.solraren.android.compose.utils

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset

import com.solraren.android.compose.sessionreplay.ModifierInfoData

internal data class ModifiersSummary(
    val layoutId: String?,
    val alpha: Float,
    val scroll: Offset,
    val offset: Offset,
    val scrollableState: ScrollableState?,
    val isScrollingVertical: Boolean,
    val modifierList: List<ModifierInfoData>,
) {
    /**
     * Computed once at construction: true only when a scroll state exists and scrolling is
     * vertical.
     */
    val isScrollWatcherCapable: Boolean = scrollableState != null && isScrollingVertical
}
