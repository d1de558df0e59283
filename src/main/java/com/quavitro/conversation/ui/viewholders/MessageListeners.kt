/*
 * Declares the callbacks that message views use to report taps, long presses and choices on a
 * Message. Events tied to an on-screen element also pass that View, while choice events pass the
 * chosen value instead.
 */
package com.quavitro.conversation.ui.viewholders

import android.net.Uri
import android.view.View

import androidx.annotation.Keep

import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.models.SuggestedReply

/**
 * Handles clicks on Conversation messages
 */
@Keep
interface MessageListeners {
    /**
     * Keep stops code shrinking from removing or renaming each member, so implementations outside
     * this module still match.
     */
    @Keep
    fun onMessageClicked(view: View, message: Message)

    @Keep
    fun onMessageLongClicked(view: View, message: Message)

    @Keep
    fun onMessageAvatarClicked(view: View, message: Message)

    @Keep
    fun onMessageQuickReplyChoiceClicked(message: Message, choice: String)

    @Keep
    fun onMessageSuggestedReplyChoiceClicked(message: Message, reply: SuggestedReply)

    @Keep
    fun onLoadPastConversationClicked(message: Message)

    /**
     * Both the card and the chosen action are passed, so implementers need no lookup.
     */
    @Keep
    fun onCardActionClicked(view: View, message: Message, card: MessageKind.Card, action: MessageAttachment.Action)

    @Keep
    fun onProductOfferActionClicked(view: View, message: Message, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action)

    /**
     * Passes every action of the highlight rather than a single chosen one.
     */
    @Keep
    fun onMessageHighlightClicked(message: Message, actions: List<MessageAttachment.Action>)

    @Keep
    fun onMessageSideActionClicked(message: Message, action: MessageSideAction)

    /**
     * Gets a parsed Uri, whereas preview links below arrive as a raw String together with their
     * View.
     */
    @Keep
    fun onMessageLinkClicked(message: Message, uri: Uri)

    @Keep
    fun onMessagePreviewLinkClicked(view: View, message: Message, url: String)

    @Keep
    fun onVideoEscalationClicked(message: Message, correlationId: String, multipleAgentsNaming: Boolean)
}
