package com.quavitro.conversation.ui.models

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * Configuration defining how to display the Messages
 *
 * @param senderId Id of the user/application you want to represent
 * @param typeface Typeface to use for the messages, null for default
 * @param incomingMessageConfiguration Colors of the bubbles on the left of the screen
 * @param outgoingMessageConfiguration Colors of the bubbles on the right of the screen
 * @param accentColor Color of the actions and links
 */
@Keep
class ConversationConfiguration(
    val senderId: String,
    val typeface: Typeface? = null,
    val incomingMessageConfiguration: MessageConfiguration,
    val outgoingMessageConfiguration: MessageConfiguration,
    @ColorInt val accentColor: Int
) {
    private fun configurationFor(message: Message) =
        if (message.isLeftAlignment) incomingMessageConfiguration else outgoingMessageConfiguration

    @ColorInt
    fun backgroundColorFor(context: Context, message: Message): Int = configurationFor(message).backgroundColor

    @ColorInt
    fun textColorFor(message: Message): Int = configurationFor(message).textColor

    @ColorInt
    fun strokeColorFor(message: Message): Int? = configurationFor(message).strokeColor
}
