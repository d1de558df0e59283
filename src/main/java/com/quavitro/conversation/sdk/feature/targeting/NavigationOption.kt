/*
 * Deprecated navigation choices taken by TargetingController.registerUserNavigation; the cases
 * stand for clearing the active rule, activating a new one or keeping the current one, and
 * ActivateNewRule holds its rule internally.
 */
package com.quavitro.conversation.sdk.feature.targeting

@Deprecated(message = "You do not need to register the visitor navigation anymore. See `TargetingController.registerUserNavigation` for replacement.")
sealed class NavigationOption {

    @Deprecated(message = "Use `TargetingController.deactivateTargetingRule()` instead.")
    object ClearActiveRule : NavigationOption()

    @Deprecated(message = "Use `TargetingController.activateTargetingRule(targetingRule)` instead.")
    class ActivateNewRule(internal val targetingRule: TargetingRule) : NavigationOption()

    @Deprecated("This method now does nothing.")
    object KeepActiveRule : NavigationOption()
}
