package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep

/**
 * Interface defining actions taken on GDPR event.
 *
 */
@Keep
public interface GDPRListener {
    /**
     * Keep stops the shrinker renaming this callback that integrators implement.
     */
    @Keep
    public fun didTapMoreInformation()
}
