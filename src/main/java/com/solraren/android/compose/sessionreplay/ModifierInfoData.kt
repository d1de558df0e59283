/*
 * Carries the hash the converter compares to detect changed modifiers.
 */
package com.solraren.android.compose.sessionreplay

import androidx.compose.ui.layout.ModifierInfo

internal data class ModifierInfoData(val hashCode: Int, val modifierInfo: ModifierInfo)
