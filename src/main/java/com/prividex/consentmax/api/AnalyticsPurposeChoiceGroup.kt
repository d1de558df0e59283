package com.prividex.consentmax.api

/**
 * Purpose choice group for analytics events
 */
class AnalyticsPurposeChoiceGroup(
    val id: String,
    val purposeChoices: List<AnalyticsPurposeChoice>
)
