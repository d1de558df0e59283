/*
 * Holds a chat button's left and bottom margins as mutable integers.
 */
package com.quavitro.conversation.sdk.model.configuration

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class ChatButtonPosition(
    var leftMargin: Int,
    var bottomMargin: Int
)
