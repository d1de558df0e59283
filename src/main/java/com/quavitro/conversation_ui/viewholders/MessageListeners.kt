package com.quavitro.conversation_ui.viewholders

import android.net.Uri
import android.view.View

import androidx.annotation.Keep

import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment

/**
 * Handles clicks on Conversation messages
 */
@Keep
interface MessageListeners {
    @Keep
    fun onMessageClicked(view: View, message: Message)

    @Keep
    fun onMessageLongClicked(view: View, message: Message)

    @Keep
    fun onMessageAvatarClicked(view: View, message: Message)

    @Keep
    fun onMessageQuickReplyChoiceClicked(message: Message, choice: String)

    @Keep
    fun onLoadPastConversationClicked()

    @Keep
    fun onMessageActionClicked(view: View, action: MessageAttachment.Action)

    @Keep
    fun onMessageLinkClicked(uri: Uri)

    @Keep
    fun onMessagePreviewLinkClicked(view: View, url: String)
}
