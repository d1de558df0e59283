package com.quavitro.conversation.sdk.feature.conversation

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.quavitro.conversation.ui.models.SenderAvatar
import java.net.URL

/**
 * Incoming message avatar configuration.
 */
@Keep
public sealed class IncomingMessageAvatar {

    /**
     * Fetch avatar from given URL.
     *
     * @property value Avatar URL.
     */
    @Keep
    public class Url(
        public val value: URL
    ) : IncomingMessageAvatar()

    /**
     * Use given avatar.
     *
     * @property value Avatar image.
     */
    @Keep
    public class Image(
        public val value: Drawable
    ) : IncomingMessageAvatar()

    /**
     * Maps onto the conversation UI model; the when needs no else because the class is sealed, so
     * any new subclass needs a branch.
     */
    internal fun toSenderAvatar() = when (this) {
        is Url -> SenderAvatar.Url(value)
        is Image -> SenderAvatar.Image(value)
    }
}
