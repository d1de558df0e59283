package com.quavitro.conversation.ui.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.net.URL

/**
 * The avatar shown next to a sender's messages: loaded from a URL, a drawable, or none.
 */
@Keep
sealed class SenderAvatar {
    @Keep
    class Url(val value: URL) : SenderAvatar()

    @Keep
    class Image(val value: Drawable) : SenderAvatar()

    @Keep
    object NoAvatar : SenderAvatar()

    fun isPresent(): Boolean = this !is NoAvatar
}
