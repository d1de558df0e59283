/*
 * Holds one purpose's observable toggle and flattens it into a snake_case map, reading the toggle
 * when called.
 */
package com.prividex.consentmax.view_model

import androidx.compose.runtime.MutableState

internal class PurposeChoice(
    val purposeId: String,
    var enabled: MutableState<Boolean>,
    val filtered: Boolean,
) {
    fun toJson(): Map<String, Any?> = mapOf(
        "purpose_id" to purposeId,
        "enabled" to enabled.value,
        "filtered" to filtered,
    )
}
