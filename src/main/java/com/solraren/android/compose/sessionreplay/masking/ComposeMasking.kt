package com.solraren.android.compose.sessionreplay.masking

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * Contains the list of available [SemanticsPropertyKey] to mask Compose content.
 */
public object ComposeMasking {
    /**
     * Set through Modifier.sessionReplayMask. The string is the key's name.
     */
    public val SrMasked: SemanticsPropertyKey<Boolean> = SemanticsPropertyKey("SrMasked")
}
