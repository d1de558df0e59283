package com.quavitro.conversation.sdk.controller.targeting

import androidx.annotation.Keep

/**
 * Allow you to receive events about the targeting.
 */
@Keep
interface TargetingListener {

    /**
     * Triggered when the availability status of an active targeting rule changes.
     *
     * @param isActiveTargetingRuleAvailable indicates if it exists an active targeting rule
     */
    @Keep
    fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean)
}
