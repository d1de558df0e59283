/*
 * Converts conversation data into UI message models from two sources: GraphQL history pages and
 * live XMPP MUC sub-messages. On the GraphQL path, graphqlToUiConversation walks the edges and
 * hands each message's attachments to graphqlToUiAttachments. That function dispatches on
 * __typename to the graphqlToMessageCard, graphqlToMessageProductOffer, graphqlToMessageImage and
 * graphqlToMessageAction overloads, and the message's kind is then chosen from its first
 * attachment. On the XMPP path, xmppToUiMessage picks one extension by a fixed priority and
 * converts it with toMessageKind. The functions keep no shared state, and both paths mark every
 * message they build as RECEIVED.
 */
package com.quavitro.conversation.sdk.model.conversation

import com.quavitro.conversation.sdk.fragment.CardAttachment
import com.quavitro.conversation.sdk.fragment.CardBundleAttachment
import com.quavitro.conversation.sdk.fragment.FileAttachment
import com.quavitro.conversation.sdk.fragment.ImageAttachment
import com.quavitro.conversation.sdk.fragment.LinkAttachment
import com.quavitro.conversation.sdk.fragment.OfferAttachment
import com.quavitro.conversation.sdk.fragment.ParticipantConversationMessage
import com.quavitro.conversation.sdk.fragment.ProductAttachment
import com.quavitro.conversation.sdk.fragment.ProductOfferAttachment
import com.quavitro.conversation.sdk.fragment.ProductOfferBundleAttachment
import com.quavitro.conversation.sdk.fragment.QuickReplyMenuAttachment
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.MucSubMessageExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.AutomaticMessageEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardBundleSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.CardSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileBundleSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.FileSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.LinkSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.OfferSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferBundleSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.ProductOfferSentEventExtension
import com.quavitro.conversation.sdk.model.xmpp.conversation.messages.extensions.QuickRepliesSentEventExtension
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageAttachment
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessageState
import com.quavitro.conversation_ui.models.PaginatedConversation
import com.quavitro.conversation_ui.models.PaginationInfo
import java.util.ArrayList
import java.util.Date

/**
 * Builds one page of UI messages plus the paging info needed to request the next page. Each edge
 * yields at most one Message. Edges whose node lacks the participant message fragment produce
 * nothing.
 */
internal fun graphqlToUiConversation(visitorMessages: VisitorMessages): PaginatedConversation {
    // Null edges are dropped before mapping. Edges that map to null are removed by the trailing
    // filterNotNull. orEmpty turns a missing edges list into an empty message list, so the result
    // is never null.
    val messages =
        visitorMessages.edges?.filterNotNull()
            ?.map {
                // The let block yields null when the fragment is absent, which is what
                // filterNotNull later discards.
                it.node.fragments.participantConversationMessage?.let { messageFragment ->
                    val messageAttachments = graphqlToUiAttachments(messageFragment.attachments)
                    // The author may be null, in which case a null typename is passed on.
                    val sender = MessageSender.fromTypeName(messageFragment.author?.__typename)

                    // Kind selection looks only at index 0, so a message with several attachments
                    // is shown as its first one. With no attachments, getOrNull returns null. That
                    // null, any unmatched attachment type, and the else branch all fall through
                    // the elvis to a plain Text kind built from the message text, or an empty
                    // string when the text is null.
                    val messageKind: MessageKind? = when (val attachment = messageAttachments.getOrNull(0)) {
                        is MessageAttachment.Card -> MessageKind.Card(
                            image = attachment.image,
                            title = attachment.title,
                            text = attachment.text,
                            actions = attachment.actions
                        )
                        is MessageAttachment.CardBundle -> {
                            // A bundle's cards are copied field by field into MessageKind.Card,
                            // the same shape used for a single card above.
                            val cards = attachment.cards.map { card ->
                                MessageKind.Card(
                                    image = card.image,
                                    title = card.title,
                                    text = card.text,
                                    actions = card.actions
                                )
                            }

                            MessageKind.CardBundle(cards = cards)
                        }
                        is MessageAttachment.File -> {
                            // A File attachment is shown as an image when isImage is true, so
                            // images sent as generic files still render inline. Any other file
                            // becomes a downloadable file message.
                            if (attachment.isImage) {
                                MessageKind.ImageMessage(image = attachment)
                            } else {
                                MessageKind.FileMessage(file = attachment)
                            }
                        }
                        is MessageAttachment.Image -> {
                            MessageKind.ImageMessage(image = attachment)
                        }
                        is MessageAttachment.ProductOffer -> {
                            MessageKind.ProductOffer(
                                image = attachment.image,
                                name = attachment.name,
                                price = attachment.price,
                                offerPrice = attachment.offerPrice,
                                availability = attachment.availability,
                                description = attachment.description,
                                actions = attachment.actions
                            )
                        }
                        is MessageAttachment.ProductOfferBundle -> {
                            // Same per-field copy as the single ProductOffer branch, applied to
                            // each offer in the bundle and preserving their order.
                            val productOffers = attachment.productOffers.map { productOffer ->
                                MessageKind.ProductOffer(
                                    image = productOffer.image,
                                    name = productOffer.name,
                                    price = productOffer.price,
                                    offerPrice = productOffer.offerPrice,
                                    availability = productOffer.availability,
                                    description = productOffer.description,
                                    actions = productOffer.actions
                                )
                            }

                            MessageKind.ProductOfferBundle(productOffers = productOffers)
                        }
                        is MessageAttachment.QuickReplyMenu -> {
                            MessageKind.QuickReplyMessage(
                                message = attachment.message,
                                choices = attachment.choices
                            )
                        }
                        is MessageAttachment.Product -> {
                            MessageKind.Text(
                                text =  "${attachment.title} \n ${attachment.productUrl}"
                            )
                        }
                        is MessageAttachment.Link -> {
                            MessageKind.LinkSent(
                                name = attachment.name,
                                url = attachment.url
                            )
                        }
                        is MessageAttachment.Offer -> {
                            // Offers are also flattened to text in the same format as products,
                            // using description then URL. The richer Card conversion of offers in
                            // graphqlToUiAttachments is not reflected here.
                            MessageKind.Text(
                                text =  "${attachment.description} \n ${attachment.url}"
                            )
                        }
                        else -> null
                    } ?: MessageKind.Text(text = messageFragment.text.orEmpty())

                    // The labelled return exits only the map lambda, so it supplies the value for
                    // this edge. The server's createdAt is used as the date.
                    return@map Message(
                        id = messageFragment.messageId,
                        sender = sender,
                        date = messageFragment.createdAt,
                        kind = messageKind,
                        state = MessageState.RECEIVED
                    )
                }
            }?.filterNotNull().orEmpty()

    // Page info is copied as-is, so callers continue paging with endCursor while hasNextPage is
    // true.
    return PaginatedConversation(
        messages = messages,
        pageInfo = PaginationInfo(
            hasNextPage = visitorMessages.pageInfo.hasNextPage,
            endCursor = visitorMessages.pageInfo.endCursor
        )
    )
}

/**
 * Returns a fresh mutable list with one entry per recognised attachment, in input order. A null
 * input list gives an empty list.
 */
internal fun graphqlToUiAttachments(resources: List<ParticipantConversationMessage.Attachment>?): ArrayList<MessageAttachment> {
    return ArrayList<MessageAttachment>().apply {
        // Attachments are processed in order. Each is either appended or skipped, with no
        // placeholder left for skipped ones.
        resources?.forEach { attachment ->
            val attachmentFragments = attachment.fragments.participantConversationMessageAttachment.fragments
            // Each cast assumes the fragment matching __typename is present. An unknown typename
            // yields null, and the elvis then returns from forEach so nothing is added. The
            // nullable card and offer conversions are skipped the same way when their input is
            // null.
            add(
                when (attachment.__typename) {
                    "CardAttachment" -> {
                        (attachmentFragments.cardAttachment as CardAttachment).run {
                            // Uses the nullable CardAttachment overload, which returns null only
                            // if the fragment itself is null.
                            graphqlToMessageCard(this)
                        }
                    }
                    "CardBundleAttachment" -> {
                        (attachmentFragments.cardBundleAttachment as CardBundleAttachment).run {
                            // Each bundle card is unwrapped through the CardBundleAttachment.Card
                            // overload, which reads its inner cardAttachment fragment.
                            MessageAttachment.CardBundle(cards.map { card ->
                                graphqlToMessageCard(card)
                            })
                        }
                    }
                    "FileAttachment" -> {
                        (attachmentFragments.fileAttachment as FileAttachment).run {
                            // The MIME type is passed as fileType, and the URL scalar is turned
                            // into a string with toString.
                            MessageAttachment.File(
                                fileName = fileName,
                                fileType = mimeType,
                                sourceUrl = url.toString()
                            )
                        }
                    }
                    "ImageAttachment" -> {
                        (attachmentFragments.imageAttachment as ImageAttachment).run {
                            MessageAttachment.Image(
                                fileName = fileName,
                                fileType = mimeType,
                                sourceUrl = url.toString()
                            )
                        }
                    }
                    "ProductAttachment" -> {
                        (attachmentFragments.productAttachment as ProductAttachment).run {
                            // Products carry only a title and URL. graphqlToUiConversation later
                            // turns these into a two-line text message.
                            MessageAttachment.Product(
                                title = title,
                                productUrl = productUrl.toString()
                            )
                        }
                    }
                    "ProductOfferAttachment" -> {
                        (attachmentFragments.productOfferAttachment as ProductOfferAttachment).run {
                            graphqlToMessageProductOffer(this)
                        }
                    }
                    "ProductOfferBundleAttachment" -> {
                        (attachmentFragments.productOfferBundleAttachment as ProductOfferBundleAttachment).run {
                            MessageAttachment.ProductOfferBundle(productOffers.map { productOffer ->
                                graphqlToMessageProductOffer(productOffer)
                            })
                        }
                    }
                    "LinkAttachment" -> {
                        (attachmentFragments.linkAttachment as LinkAttachment).run {
                            // The attachment's title becomes the link's display name.
                            MessageAttachment.Link(
                                name = this.title,
                                url = this.url.toString()
                            )
                        }
                    }
                    "QuickReplyMenuAttachment" -> {
                        (attachmentFragments.quickReplyMenuAttachment as QuickReplyMenuAttachment).run {
                            // The choices list is converted to an array because the UI model takes
                            // an array.
                            MessageAttachment.QuickReplyMenu(
                                message = this.message,
                                choices = this.choices.toTypedArray()
                            )
                        }
                    }
                    "OfferAttachment" -> {
                        (attachmentFragments.offerAttachment as OfferAttachment).run {
                            // Offers reuse the Card model through the OfferAttachment overload, so
                            // they appear as cards in the attachment list.
                            graphqlToMessageCard(this)
                        }
                    }
                    else -> null
                } ?: return@forEach
            )
        }
    }
}

/**
 * Returns null for a null card. Otherwise, the image goes through the CardAttachment.Image
 * overload, which never returns null. Each action is converted independently.
 */
internal fun graphqlToMessageCard(cardAttachment: CardAttachment?) =
    cardAttachment?.run {
        MessageAttachment.Card(
            image = graphqlToMessageImage(this.image),
            title = this.optionalTitle,
            text = this.optionalText,
            actions = this.actions.map { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }

/**
 * This is the same mapping as the nullable overload, but applied to a bundle entry's inner
 * fragment, which this overload treats as always present.
 */
internal fun graphqlToMessageCard(cardBundleAttachment: CardBundleAttachment.Card) =
    cardBundleAttachment.fragments.cardAttachment.run {
        MessageAttachment.Card(
            image = graphqlToMessageImage(this.image),
            title = this.optionalTitle,
            text = this.optionalText,
            actions = this.actions.map { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }

/**
 * Builds a card from an offer with a single action whose target is the offer URL. Only the target
 * is set on that action. The image description is left empty because offers supply only an image
 * URL.
 */
internal fun graphqlToMessageCard(offerAttachment: OfferAttachment?) =
    offerAttachment?.run {
        MessageAttachment.Card(
            image = MessageAttachment.CardImage(
                sourceUrl = offerAttachment.imageUrl,
                description = ""
            ),
            title = offerAttachment.title,
            text = offerAttachment.description,
            actions = arrayOf(
                MessageAttachment.Action(
                    target = offerAttachment.url.toString()
                )
            )
        )
    }

/**
 * The isAvailable flag becomes an Availability wrapper, giving AVAILABLE for true and UNAVAILABLE
 * for false. The display texts priceText and offerPriceText are passed through unformatted.
 */
internal fun graphqlToMessageProductOffer(productOfferAttachment: ProductOfferAttachment) =
    productOfferAttachment.run {
        MessageAttachment.ProductOffer(
            image = graphqlToMessageImage(image),
            name = this.title,
            price = this.priceText,
            offerPrice = this.offerPriceText,
            availability = if (this.isAvailable) MessageAttachment.ProductOffer.Availability(
                MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE
            ) else MessageAttachment.ProductOffer.Availability(
                MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
            ),
            description = this.optionalDescription,
            actions = this.actions.map { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }

/**
 * Unwraps a bundle entry to its productOfferAttachment fragment and then applies the same mapping
 * as the single-offer overload. Changes to one overload need to be mirrored in the other.
 */
internal fun graphqlToMessageProductOffer(productOfferBundleAttachment: ProductOfferBundleAttachment.ProductOffer) =
    productOfferBundleAttachment.fragments.productOfferAttachment.run {
        MessageAttachment.ProductOffer(
            image = graphqlToMessageImage(image),
            name = this.title,
            price = this.priceText,
            offerPrice = this.offerPriceText,
            availability = if (this.isAvailable) MessageAttachment.ProductOffer.Availability(
                MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE
            ) else MessageAttachment.ProductOffer.Availability(
                MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
            ),
            description = this.optionalDescription,
            actions = this.actions.map { action -> graphqlToMessageAction(action) }.toTypedArray()
        )
    }

/**
 * A missing card image produces a CardImage with empty URL and description instead of null. This
 * overload's result is therefore never null.
 */
internal fun graphqlToMessageImage(attachmentImage: CardAttachment.Image?) =
    attachmentImage?.run {
        MessageAttachment.CardImage(
            sourceUrl = this.fragments.conversationMessageAttachmentImageLink.url,
            description = this.fragments.conversationMessageAttachmentImageLink.description
        )
    } ?: MessageAttachment.CardImage(sourceUrl = "", description = "")

/**
 * Unlike the card overload, this one returns null when the image, its fragments, or the link
 * fragment is missing. Product offers can therefore have no image.
 */
internal fun graphqlToMessageImage(attachmentImage: ProductOfferAttachment.Image?) =
    attachmentImage?.fragments?.run {
        conversationMessageAttachmentImageLink?.run {
            MessageAttachment.CardImage(
                sourceUrl = this.url,
                description = this.description
            )
        }
    }

/**
 * Returns null when the action is not the link-action fragment, since that is the only action form
 * converted here.
 */
internal fun graphqlToMessageAction(attachmentAction: CardAttachment.Action) =
    attachmentAction.fragments.conversationMessageAttachmentLinkAction?.run {
        MessageAttachment.Action(
            label = this.title,
            target = this.url.toString()
        )
    }

/**
 * Same link-only conversion as the card action overload, but for product-offer actions.
 */
internal fun graphqlToMessageAction(attachmentAction: ProductOfferAttachment.Action) =
    attachmentAction.fragments.conversationMessageAttachmentLinkAction?.run {
        MessageAttachment.Action(
            label = this.title,
            target = this.url.toString()
        )
    }

/**
 * Converts one live sub-message into a UI message, or returns null when it carries no recognised
 * extension or body. Unlike the GraphQL path, the date is the local time at conversion, and the
 * sender comes from the supplied id.
 */
internal fun xmppToUiMessage(mucSubMessage: MucSubMessageExtension, senderId: String): Message? {
    // Every extension type is filtered up front. The when below then picks the first non-empty
    // group, so only one extension decides the kind.
    val kind = mucSubMessage.extensions.run {
        val automaticMessages = filterIsInstance<AutomaticMessageEventExtension>()
        val cardMessages = filterIsInstance<CardSentEventExtension>()
        val cardBundleMessages = filterIsInstance<CardBundleSentEventExtension>()
        val fileMessages = filterIsInstance<FileSentEventExtension>()
        val fileBundleMessages = filterIsInstance<FileBundleSentEventExtension>()
        val linkMessages = filterIsInstance<LinkSentEventExtension>()
        val offerMessages = filterIsInstance<OfferSentEventExtension>()
        val productOfferMessages = filterIsInstance<ProductOfferSentEventExtension>()
        val productOfferBundleMessages = filterIsInstance<ProductOfferBundleSentEventExtension>()
        val quickReplies = filterIsInstance<QuickRepliesSentEventExtension>()
        // The standard Smack message body is the lowest-priority source and is used only when no
        // event extension is present.
        val textExtension = filterIsInstance<org.jivesoftware.smack.packet.Message.Body>()

        // Priority follows branch order. For example, a sub-message carrying both a
        // CardSentEventExtension and a body becomes a card, and the body is ignored. Within a
        // type, only the first occurrence is used.
        when {
            automaticMessages.isNotEmpty() -> automaticMessages.first().toMessageKind()
            cardMessages.isNotEmpty() -> cardMessages.first().toMessageKind()
            cardBundleMessages.isNotEmpty() -> cardBundleMessages.first().toMessageKind()
            fileMessages.isNotEmpty() -> fileMessages.first().toMessageKind()
            fileBundleMessages.isNotEmpty() -> fileBundleMessages.first().toMessageKind()
            linkMessages.isNotEmpty() -> linkMessages.first().toMessageKind()
            offerMessages.isNotEmpty() -> offerMessages.first().toMessageKind()
            productOfferMessages.isNotEmpty() -> productOfferMessages.first().toMessageKind()
            productOfferBundleMessages.isNotEmpty() -> productOfferBundleMessages.first().toMessageKind()
            quickReplies.isNotEmpty() -> quickReplies.first().toMessageKind()
            // A body with a null message string becomes empty text, so the Text kind always has a
            // value.
            textExtension.isNotEmpty() -> MessageKind.Text(text = textExtension.first().message.orEmpty())
            else -> null
        }
    }

    // A null kind propagates as a null result, so callers must handle dropped sub-messages.
    return kind?.let { messageKind ->
        Message(
            id = mucSubMessage.id,
            sender = MessageSender.fromId(senderId),
            date = Date(),
            kind = messageKind,
            state = MessageState.RECEIVED
        )
    }
}
