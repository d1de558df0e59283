package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep

/**
 * GDPR configuration of the SDK instance.
 */
@Keep
public sealed class GDPROption {
    /**
     * Enabled always carries exactly one option: a listener or a legal URL.
     */
    @Keep
    public class Enabled(public val option: GDPREnabledOption) : GDPROption()

    @Keep
    public object Disabled : GDPROption()
}
