package com.quavitro.conversation.ui.models

import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * Configuration defining how to display the Messages
 *
 * @param mySenderId Id of the user/application you want to represent
 * @param typeface Typeface to use for the messages, null for default
 * @param rightMessageBackgroundColor Color to use for the background of the bubble on the right of the screen
 */
@Keep
class MessagesConfiguration(
    val mySenderId: String,
    val typeface: Typeface? = null,
    @ColorInt val rightMessageBackgroundColor: Int? = null
)
