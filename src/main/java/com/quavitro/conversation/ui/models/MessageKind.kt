package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class MessageKind : Parcelable {
    @Keep
    @Parcelize
    internal class Text(
        val content: String
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class LinkSent(
        val text: String,
        val link: String
    ) : MessageKind()

    /**
     * A message that contains an image
     */
    @Keep
    @Parcelize
    internal class ImageMessage(
        val image: MessageAttachment.Image
    ) : MessageKind() {
        /**
         * Lets a file attachment be shown as an image message by converting it with toImage().
         */
        constructor(file: MessageAttachment.File) : this(file.toImage())
    }

    @Keep
    @Parcelize
    internal class FileMessage(
        val file: MessageAttachment.File
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class SystemMessage(
        val content: String
    ) : MessageKind()

    /**
     * Carries no data; as a plain class, two instances are never equal.
     */
    @Keep
    @Parcelize
    internal class LoadPastConversation : MessageKind()

    @Keep
    @Parcelize
    internal class TypingIndicatorMessage(
        val content: String?,
        val isComposing: Boolean
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class QuickReplyMessage(
        val message: String,
        val choices: Array<String>
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class Card(
        val image: MessageAttachment.CardImage?,
        val title: String?,
        val text: String?,
        val actions: Array<MessageAttachment.Action>
    ) : MessageKind()

    /**
     * Each Card is itself Parcelable, so the bundle parcels every card in turn.
     */
    @Keep
    @Parcelize
    internal class CardBundle(
        val cards: List<Card>
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class ProductOffer(
        val image: MessageAttachment.CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: MessageAttachment.ProductOffer.Availability?,
        val description: String?,
        val actions: Array<MessageAttachment.Action>
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class ProductOfferBundle(
        val productOffers: List<ProductOffer>
    ) : MessageKind()

    /**
     * The reason is optional, so a transfer can be built from the name alone.
     */
    @Keep
    @Parcelize
    internal class TransferMessage(
        val fromName: String,
        val reason: String? = null
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class SnoozeMessage(
        val fromName: String
    ) : MessageKind()

    @Keep
    @Parcelize
    internal class TranslatedMessage(
        val translation: Translation
    ) : MessageKind()
}
