package com.quavitro.conversation.sdk.model.targeting

import androidx.annotation.Keep
import java.util.UUID

/**
 * Configuration of navigation state.
 */
@Keep
public sealed class NavigationOption {

    /**
     * Keep active targeting rule when navigation state is validated.
     *
     */
    @Keep
    public object KeepActiveRule : NavigationOption()

    /**
     * Activate next targeting rule when navigation state is validated.
     */
    @Keep
    public class ActivateNewRule(internal val targetingRuleId: UUID) : NavigationOption()

    /**
     * Clear active targeting rule when navigation state is validated.
     *
     */
    @Keep
    public object ClearActiveRule : NavigationOption()
}
