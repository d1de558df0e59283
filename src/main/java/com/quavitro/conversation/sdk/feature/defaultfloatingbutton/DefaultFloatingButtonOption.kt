package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import androidx.annotation.Keep

/**
 * Whether the SDK shows its own floating chat button.
 */
@Keep
sealed class DefaultFloatingButtonOption {
    /** No SDK button: the app opens the chatbox itself. */
    @Keep
    object Disabled : DefaultFloatingButtonOption()
}
