package com.prividex.consentmax.api

/**
 * Purpose choice data for analytics
 */
class AnalyticsPurposeChoice(
    val purposeId: String,
    val enabled: Boolean,
    val filtered: Boolean
)
