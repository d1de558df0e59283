package com.quavitro.conversation.sdk.feature.targeting

/**
 * Allows to handle your Targeting Rules.
 *
 * A Targeting Rule is activated with [activateTargetingRule] and deactivated with [deactivateTargetingRule].
 * You can retrieve the active Targeting Rule you have set in the SDK by calling [activeTargetingRule].
 * @see listeners
 * @see isActiveTargetingRuleAvailable
 * @see registerUserNavigation
 */
interface TargetingController {

    /**
     * DEPRECATED - Use `activateTargetingRule` or `deactivateTargetingRule` accordingly.
     * See [NavigationOption] documentation for guidance.
     */
    @Deprecated(message = "Use `activateTargetingRule` or `deactivateTargetingRule` accordingly." + "See `NavigationOption` documentation for guidance.")
    fun registerUserNavigation(navigationOption: NavigationOption = NavigationOption.ClearActiveRule)

    /**
     * Activate the targeting rule
     * @param targetingRule Targeting rule to activate
     */
    fun activateTargetingRule(targetingRule: TargetingRule)

    /**
     * Deactivate the current activated targeting rule.
     */
    fun deactivateTargetingRule()

    /**
     * Get the current active targeting rule.
     * @return Active targeting rule. Returns null it's not present.
     */
    fun activeTargetingRule(): TargetingRule?

    /**
     * Returns whether there is a Targeting Rule corresponding to the current targeting criteria available.
     * Updates are notified through [TargetingListener.onActiveTargetingRuleAvailabilityUpdated].
     */
    val isActiveTargetingRuleAvailable: Boolean

    /**
     * The listeners on [isActiveTargetingRuleAvailable] status update
     */
    var listeners: MutableList<TargetingListener>

    /**
     * Defines language in the targeting rules. If [LanguageOption.Custom] set, its value is used.
     * If it is set with [LanguageOption.Default], the language of the phone settings is used.
     */
    var language: LanguageOption
}
