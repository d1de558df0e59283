/*
 * Defines the closed set of message variants the conversation UI works with, each a Parcelable
 * value so it can be placed in a Bundle or Intent. Because the base class is sealed, a `when` over
 * a MessageKind can be exhaustive, so adding a variant makes every such exhaustive branch handle
 * it. The nested ApplePayPayment is sealed too, so its three outcomes can be matched as one group
 * or one at a time.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class MessageKind : Parcelable {
    @Keep
    @Parcelize
    class Text(
        val content: String
    ) : MessageKind()

    @Keep
    @Parcelize
    class LinkSent(
        val text: String,
        val link: String
    ) : MessageKind()

    /**
     * A message that contains an image
     */
    @Keep
    @Parcelize
    class Image(
        val image: MessageAttachment.Image
    ) : MessageKind() {
        /**
         * Builds an image message from a file attachment by converting it with toImage before it
         * is stored in image.
         */
        constructor(file: MessageAttachment.File) : this(file.toImage())
    }

    @Keep
    @Parcelize
    class File(
        val file: MessageAttachment.File
    ) : MessageKind()

    @Keep
    @Parcelize
    class System(
        val content: String
    ) : MessageKind()

    /**
     * Carries no data, so instances differ only by their type.
     */
    @Keep
    @Parcelize
    class LoadPastConversation : MessageKind()

    /**
     * content may be null, and isComposing is kept as its own flag.
     */
    @Keep
    @Parcelize
    class TypingIndicator(
        val content: String?,
        val isComposing: Boolean
    ) : MessageKind()

    /**
     * By default a quick reply is clickable and not marked as requested by the operator.
     */
    @Keep
    @Parcelize
    class QuickReply(
        val message: String,
        val choices: Array<String>,
        val isRequestedByOperator: Boolean = false,
        val clickable: Boolean = true
    ) : MessageKind()

    @Keep
    @Parcelize
    class Card(
        val image: MessageAttachment.CardImage?,
        val title: String?,
        val text: String?,
        val actions: List<MessageAttachment.Action>
    ) : MessageKind()

    /**
     * Given only cards, a bundle has no title and its actions default to ActionType.LINK.
     */
    @Keep
    @Parcelize
    class CardBundle(
        val cards: List<Card>,
        val title: String? = null,
        val actionType: MessageAttachment.ActionType = MessageAttachment.ActionType.LINK
    ) : MessageKind()

    /**
     * Only name, price and actions must be given values; image, offerPrice, availability and
     * description accept null.
     */
    @Keep
    @Parcelize
    class ProductOffer(
        val image: MessageAttachment.CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: MessageAttachment.ProductOffer.Availability?,
        val description: String?,
        val actions: List<MessageAttachment.Action>
    ) : MessageKind()

    @Keep
    @Parcelize
    class ProductOfferBundle(
        val productOffers: List<ProductOffer>
    ) : MessageKind()

    /**
     * reason defaults to null, so a transfer may carry only fromName.
     */
    @Keep
    @Parcelize
    class Transfer(
        val fromName: String,
        val reason: String? = null
    ) : MessageKind()

    @Keep
    @Parcelize
    class Snooze(
        val fromName: String
    ) : MessageKind()

    @Keep
    @Parcelize
    class Translated(
        val translation: Translation
    ) : MessageKind()

    /**
     * An escalation of the conversation (a video call): its invitation, acceptance or end.
     */
    @Keep
    @Parcelize
    class VideoEscalation(
        val correlationId: String,
        val text: String,
        val isEnabled: Boolean
    ) : MessageKind()

    /**
     * Replies the agent suggests; the visitor taps one to send it.
     */
    @Keep
    @Parcelize
    class SuggestedReplies(
        val choices: List<SuggestedReply>
    ) : MessageKind()

    @Keep
    @Parcelize
    class SuggestedReplySent(
        val reply: MessageAttachment.SuggestedReplySent
    ) : MessageKind()

    /**
     * When the next reply is expected.
     */
    @Keep
    @Parcelize
    class WaitingTime(
        val content: String,
        val replyType: WaitingTimeReplyType,
        val estimationType: WaitingTimeEstimationType
    ) : MessageKind()

    /**
     * An Apple Pay payment of the conversation: requested (with its items, description and price)
     * then succeeded or failed.
     */
    @Keep
    sealed class ApplePayPayment : MessageKind() {
        // Each item is a pair of two strings, kept in the order given.
        @Keep
        @Parcelize
        class Request(
            val title: String,
            val items: List<Pair<String, String>>
        ) : ApplePayPayment()

        // Succeeded and Failed each carry only a text.
        @Keep
        @Parcelize
        class Succeeded(val text: String) : ApplePayPayment()

        @Keep
        @Parcelize
        class Failed(val text: String) : ApplePayPayment()
    }
}
