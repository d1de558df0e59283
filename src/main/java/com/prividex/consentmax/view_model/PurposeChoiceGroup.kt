/*
 * Pairs a group id with its purpose choices and an observable collapsed flag.
 */
package com.prividex.consentmax.view_model

import androidx.compose.runtime.MutableState

internal class PurposeChoiceGroup(
    val id: String,
    var purposeChoices: List<PurposeChoice> = listOf(),
    var collapsed: MutableState<Boolean>,
)
