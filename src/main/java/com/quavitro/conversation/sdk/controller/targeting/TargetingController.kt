package com.quavitro.conversation.sdk.controller.targeting

import androidx.annotation.Keep
import androidx.annotation.MainThread
import com.quavitro.conversation.sdk.model.language.LanguageOption
import com.quavitro.conversation.sdk.model.targeting.NavigationOption
import java.util.UUID

/**
 * Targeting Controller interface.
 */
@Keep
interface TargetingController {

    /**
     * Get the list of [TargetingListener].
     */
    var listeners: List<TargetingListener>

    /**
     * Allows you to get the current language, or change it.
     * See [LanguageOption] for more information.
     */
    var language: LanguageOption

    /**
     * Allows you to register the current user navigation.
     */
    @Keep
    @MainThread
    fun registerUserNavigation(navigationOption: NavigationOption)

    /**
     * Allows you to force an active targeting rule to invite the current user in a conversation.
     */
    @Keep
    @MainThread
    fun activateTargetingRule(targetingRuleId: UUID)

    /**
     * Indicates if it exists an active targeting rule
     *
     * @return boolean whether targeting rule is available
     */
    @Keep
    fun hasAvailableActiveTargetingRule(): Boolean
}
