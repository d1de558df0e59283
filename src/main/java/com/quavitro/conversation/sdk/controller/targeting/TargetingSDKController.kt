/*
 * Internal targeting contract that adds polling start and stop, availability updates and a query
 * for the active rule ID.
 */
package com.quavitro.conversation.sdk.controller.targeting

import com.quavitro.conversation.sdk.feature.targeting.TargetingController

internal interface TargetingSDKController : TargetingController {
    fun startPolling()
    fun stopPolling()
    fun updateTargetingRuleAvailability(ruleAvailable: Boolean)
    fun activeTargetingRuleId(): String?
}
