package com.quavitro.conversation.sdk.controller.targeting

/**
 * Adds polling control and rule-availability updates to the public targeting controller.
 */
internal interface TargetingSDKController : TargetingController {
    fun startPolling()
    fun stopPolling()
    fun updateTargetingRuleAvailability(ruleAvailable: Boolean)
    fun activeTargetingRuleId(): String?
}
