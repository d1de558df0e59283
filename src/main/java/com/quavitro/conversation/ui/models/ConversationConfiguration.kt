package com.quavitro.conversation.ui.models

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * Look of the conversation: the visitor's id (whose messages are outgoing), the font, the colors of
 * incoming and outgoing messages and the accent color.
 */
@Keep
class ConversationConfiguration(
    val senderId: String,
    val typeface: Typeface?,
    val incomingMessageConfiguration: MessageConfiguration,
    val outgoingMessageConfiguration: MessageConfiguration,
    @ColorInt val accentColor: Int
) {
    private fun configurationFor(message: Message) =
        if (message.isLeftAlignment()) incomingMessageConfiguration else outgoingMessageConfiguration

    @ColorInt
    fun backgroundColorFor(context: Context, message: Message): Int = configurationFor(message).backgroundColor

    @ColorInt
    fun textColorFor(message: Message): Int = configurationFor(message).textColor

    @ColorInt
    fun strokeColorFor(message: Message): Int? = configurationFor(message).strokeColor
}
