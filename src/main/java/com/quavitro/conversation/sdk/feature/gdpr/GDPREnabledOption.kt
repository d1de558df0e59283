package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep
import java.net.URI

/**
 * Enabled GDPR option.
 *
 */
@Keep
public sealed class GDPREnabledOption {

    /**
     * Provides a listener that will be notified when a "More Information" action is
     * done by the visitor.
     *
     * The SDK will not perform any actions upon the GDPR message view "More Information" button press,
     * so it is the integrator's responsibility to provide actions when notified.
     *
     * @property listener GDPRListener
     */
    @Keep
    public class Listener(public val listener: GDPRListener) : GDPREnabledOption()

    /**
     * Provides a specific legal URL.
     * The SDK will use this custom link instead of default policy
     *
     * @property legalInformationURI URI
     */
    @Keep
    public class LegalUrl(public val legalInformationURI: URI) : GDPREnabledOption()
}
