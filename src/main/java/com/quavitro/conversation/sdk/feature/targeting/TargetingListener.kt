package com.quavitro.conversation.sdk.feature.targeting

import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Allows to listen updates on the current [TargetingRule] by implementing this interface.
 * Can be set using the [TargetingController.listeners]
 */
interface TargetingListener {

    /**
     * Whether there is  a Targeting Rule corresponding to the current targeting criteria available.
     */
    fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean)

    /**
     * Notifies in case of issue when retrieving the value of [TargetingController.isActiveTargetingRuleAvailable].
     */
    fun onActiveTargetingRuleAvailabilityUpdateFailed(error: QuaviTroSDK.Error)
}
