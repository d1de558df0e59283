/*
 * Converts one page of visitor conversation history from the query result into a
 * PaginatedPastConversation that the UI can show. toPaginatedConversation maps each edge to an
 * SdkMessage.Api: a participant message through its attachments, a system message through its
 * waiting-time attachments. The kind of each message comes from its first recognised attachment.
 * The helpers toMessageAction, toProductOffer and toText do the shared conversions for cards,
 * bundles and offers. After mapping, the list goes through three passes in order: empty texts are
 * dropped, escalation entries are swapped for LocalMessageProvider messages, and waiting-time
 * notices after the first are removed. describe and toAttachments are small standalone conversions
 * for Smack messages and outgoing message kinds.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction
import com.quavitro.conversation.sdk.fragment.ProductOfferAttachment
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SuggestedReply
import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType

import java.util.UUID

import org.jivesoftware.smack.packet.Message

/**
 * Builds a mutable list so that the escalation and waiting-time passes below can replace and
 * remove entries in place. The pagination fields are copied straight from pageInfo.
 */
internal fun VisitorMessages.toPaginatedConversation(): PaginatedPastConversation {
    // Every step is null-safe. If edges is null, the whole chain yields null and the elvis at the
    // end substitutes an empty mutable list, so the result is never null. Null edges are skipped.
    // A message that maps to null, such as a system message with no waiting-time attachment, is
    // dropped by mapNotNull.
    val basicMessages = edges
        ?.asSequence()
        ?.filterNotNull()
        ?.map { it.node }
        ?.map { it.conversationMessage }
        ?.mapNotNull {
            // A non-null participantConversationMessage marks a visitor or operator message.
            // Otherwise the edge is treated as a system message.
            val participantMessage = it.participantConversationMessage

            if (participantMessage != null) {
                val id = participantMessage.messageId
                // Only an author whose __typename is exactly "Visitor" counts as the visitor. Any
                // other author type, and a null author, becomes an operator.
                val sender =
                    if (participantMessage.author?.__typename == "Visitor") {
                        MessageSender.Visitor()
                    } else {
                        // The operator id is a fresh random UUID on every call, so it differs
                        // between messages and between loads of the same message.
                        MessageSender.Operator(UUID.randomUUID().toString())
                    }
                val createdAt = participantMessage.createdAt
                // Each attachment becomes a MessageAttachment or null. The trailing mapNotNull
                // drops unknown __typename values, and also known types whose matching fragment
                // field is null.
                val attachments = participantMessage.attachments.map { attachment ->
                    val participantConversationMessageAttachment =
                        attachment.participantConversationMessageAttachment


                    // The branch is picked by the GraphQL __typename string, and within it the
                    // fragment field of the same name is read. The string must match the type name
                    // exactly.
                    when (attachment.__typename) {
                        "CardAttachment" -> {
                            // A missing image, or an image without a link, gives an empty url and
                            // description rather than null.
                            participantConversationMessageAttachment.cardAttachment?.let {
                                // Actions that are neither link nor select are dropped by
                                // toMessageAction returning null, so a card can end up with no
                                // actions.
                                MessageAttachment.Card(
                                    image = MessageAttachment.CardImage(
                                        url = it.image?.let { i -> i.link?.url } ?: "",
                                        description = it.image?.let { i -> i.link?.description } ?: ""
                                    ),
                                    title = it.title,
                                    text = it.text,
                                    actions = it.actions.mapNotNull { a -> a.action.toMessageAction() }
                                )
                            }
                        }

                        "CardBundleAttachment" -> {
                            // Each card in the bundle is built the same way as a single
                            // CardAttachment, including the empty-string defaults for a missing
                            // image.
                            participantConversationMessageAttachment.cardBundleAttachment?.let { cardBundle ->
                                MessageAttachment.CardBundle(
                                    title = cardBundle.title,
                                    cards = cardBundle.cards.map { c ->
                                        val card = c.attachment
                                        // Cards inside a bundle carry the same image fallbacks and
                                        // the same action filtering as a standalone card.
                                        MessageAttachment.Card(
                                            image = MessageAttachment.CardImage(
                                                url = card.image?.let { i -> i.link?.url } ?: "",
                                                description = card.image?.let { i -> i.link?.description }
                                                    ?: ""
                                            ),
                                            title = card.title,
                                            text = card.text,
                                            actions = card.actions.mapNotNull { a -> a.action.toMessageAction() }
                                        )
                                    },
                                    actionType = when (cardBundle.type) {
                                        // Only the SELECT type maps to SELECT. Every other value,
                                        // including unknown enum entries, falls back to LINK.
                                        CardBundleAttachmentActionType.SELECT -> MessageAttachment.ActionType.SELECT
                                        else -> MessageAttachment.ActionType.LINK
                                    }
                                )
                            }
                        }

                        "EscalationAcceptedAttachment" -> {
                            // The escalation type is rebuilt from the raw enum string through
                            // fromValue. The correlation id is stringified so that the three
                            // escalation variants can be matched later by correlationId.
                            participantConversationMessageAttachment.escalationAcceptedAttachment?.let {
                                MessageAttachment.Escalation.Accept(
                                    type = MessageAttachment.Escalation.EscalationType.fromValue(it.type.rawValue),
                                    correlationId = it.correlationId.toString()
                                )
                            }
                        }

                        "EscalationEndedAttachment" -> {
                            // The raw reason string is kept. It later becomes the VideoEscalation
                            // text that the escalation pass compares against "declined".
                            participantConversationMessageAttachment.escalationEndedAttachment?.let {
                                MessageAttachment.Escalation.Ended(
                                    type = MessageAttachment.Escalation.EscalationType.fromValue(it.type.rawValue),
                                    correlationId = it.correlationId.toString(),
                                    reason = it.reason.rawValue
                                )

                            }
                        }

                        "EscalationInvitationSentAttachment" -> {
                            // An invitation carries only type and correlation id. Its text is
                            // fixed to "invitation" when the message kind is built.
                            participantConversationMessageAttachment.escalationInvitationSentAttachment?.let {
                                MessageAttachment.Escalation.Invitation(
                                    type = MessageAttachment.Escalation.EscalationType.fromValue(it.type.rawValue),
                                    correlationId = it.correlationId.toString()
                                )
                            }
                        }

                        "FileAttachment" -> {
                            // The URL is stringified from its typed value. Whether a file is shown
                            // as an image is decided later by File.isImage, not here.
                            participantConversationMessageAttachment.fileAttachment?.let {
                                MessageAttachment.File(
                                    name = it.fileName,
                                    mimeType = it.mimeType,
                                    url = it.url.toString()
                                )
                            }
                        }

                        "ImageAttachment" -> {
                            // Image attachments keep file name, MIME type and URL, exactly like
                            // files.
                            participantConversationMessageAttachment.imageAttachment?.let {
                                MessageAttachment.Image(
                                    name = it.fileName,
                                    mimeType = it.mimeType,
                                    url = it.url.toString()
                                )
                            }
                        }

                        "LinkAttachment" -> {
                            // The link's title is stored as the attachment name.
                            participantConversationMessageAttachment.linkAttachment?.let {
                                MessageAttachment.Link(
                                    name = it.title,
                                    url = it.url.toString()
                                )
                            }
                        }

                        "OfferAttachment" -> {
                            // An offer is converted directly into a Card, not into an Offer
                            // attachment. It gets a single link action pointing at the offer URL.
                            participantConversationMessageAttachment.offerAttachment?.let {
                                // Offers have no image description, so the description is an empty
                                // string.
                                val image = MessageAttachment.CardImage(url = it.imageUrl, description = "")
                                val linkAction =
                                    MessageAttachment.LinkAction(url = it.url.toString())

                                MessageAttachment.Card(
                                    image = image,
                                    title = it.description,
                                    text = it.title,
                                    actions = listOf(linkAction)
                                )
                            }
                        }

                        "ProductAttachment" -> {
                            // Only the title and the product URL are kept.
                            participantConversationMessageAttachment.productAttachment?.let {
                                MessageAttachment.Product(
                                    title = it.title,
                                    productUrl = it.url.toString()
                                )
                            }
                        }

                        "ProductOfferBundleAttachment" -> {
                            // Each bundled product offer uses the same toProductOffer conversion
                            // as a single ProductOfferAttachment.
                            participantConversationMessageAttachment.productOfferBundleAttachment?.let {
                                MessageAttachment.ProductOfferBundle(
                                    productOffers = it.productOffers.map {
                                        it.productOfferAttachment.toProductOffer()
                                    }
                                )
                            }
                        }

                        "ProductOfferAttachment" -> {
                            // A standalone product offer needs no wrapping, so the converted
                            // result is used as the attachment directly.
                            participantConversationMessageAttachment.productOfferAttachment?.toProductOffer()
                        }

                        "QuickReplyMenuAttachment" -> {
                            // The choices list is copied into an array, which is the form
                            // QuickReplyMenu takes.
                            participantConversationMessageAttachment.quickReplyMenuAttachment?.let {
                                MessageAttachment.QuickReplyMenu(
                                    message = it.message,
                                    choices = it.choices.toTypedArray()
                                )
                            }
                        }

                        "SuggestedReplies" -> {
                            // Each choice's nested suggestedReply is flattened into a
                            // SuggestedReply with its id and text.
                            participantConversationMessageAttachment.suggestedReplies?.let { attachment ->
                                MessageAttachment.SuggestedReplies(
                                    choices = attachment
                                        .suggestedReplyChoices
                                        .map {
                                            SuggestedReply(
                                                id = it.suggestedReply.id,
                                                text = it.suggestedReply.text
                                            )
                                        }
                                )
                            }
                        }

                        "SuggestedReplySent" -> {
                            // The sent reply's id and text are wrapped in a SuggestedReply inside
                            // a SuggestedReplySent.
                            participantConversationMessageAttachment.suggestedReplySent?.let { attachment ->

                                MessageAttachment.SuggestedReplySent(
                                    suggestedReply = SuggestedReply(
                                        id = attachment.id,
                                        text = attachment.text
                                    )
                                )
                            }
                        }

                        else -> null
                    }


                }.mapNotNull { it }
                // Only the first surviving attachment decides the message kind, and any further
                // attachments are ignored. With no attachments the message becomes Text from
                // participantMessage.text, with a null text treated as empty. Such an empty text
                // is removed by the filter after the mapping.
                SdkMessage.Api(
                    id = id,
                    sender = sender,
                    createdAt = createdAt,
                    message = when (attachments.firstOrNull()) {
                        is MessageAttachment.ProductOffer -> {
                            (attachments.firstOrNull() as MessageAttachment.ProductOffer).let {
                                // Copies every ProductOffer field one-for-one into the UI kind.
                                MessageKind.ProductOffer(
                                    image = it.image,
                                    name = it.name,
                                    price = it.price,
                                    offerPrice = it.offerPrice,
                                    availability = it.availability,
                                    description = it.description,
                                    actions = it.actions
                                )
                            }
                        }

                        is MessageAttachment.QuickReplyMenu -> {
                            (attachments.firstOrNull() as MessageAttachment.QuickReplyMenu).let {
                                // History quick replies are always marked as requested by the
                                // operator.
                                MessageKind.QuickReply(
                                    message = it.message,
                                    choices = it.choices,
                                    isRequestedByOperator = true
                                )
                            }
                        }


                        is MessageAttachment.Card -> {
                            (attachments.firstOrNull() as MessageAttachment.Card).let {
                                // Card fields are passed positionally in the order image, title,
                                // text, actions.
                                MessageKind.Card(
                                    it.image,
                                    it.title,
                                    it.text,
                                    it.actions
                                )
                            }
                        }

                        is MessageAttachment.Image -> {
                            (attachments.firstOrNull() as MessageAttachment.Image).let {
                                // The image attachment is wrapped as-is.
                                MessageKind.Image(
                                    it
                                )
                            }
                        }

                        is MessageAttachment.File -> {
                            (attachments.firstOrNull() as MessageAttachment.File).let {
                                // A file whose isImage flag is set is shown as an Image kind. All
                                // other files become a File kind.
                                if (it.isImage) {
                                    MessageKind.Image(
                                        it
                                    )
                                } else {
                                    // Non-image files keep their File attachment unchanged.
                                    MessageKind.File(
                                        it
                                    )
                                }
                            }
                        }

                        is MessageAttachment.Link -> {
                            (attachments.firstOrNull() as MessageAttachment.Link).let {
                                // The link's name and URL are passed positionally.
                                MessageKind.LinkSent(
                                    it.name,
                                    it.url
                                )
                            }
                        }

                        is MessageAttachment.Offer -> {
                            (attachments.firstOrNull() as MessageAttachment.Offer).let {
                                // Offer and Product attachments are rendered as plain text through
                                // the toText helpers below.
                                it.toText()
                            }
                        }

                        is MessageAttachment.Product -> {
                            (attachments.firstOrNull() as MessageAttachment.Product).let {
                                // For example, a product titled "Shoe" with URL u becomes the text
                                // "Shoe \n u" with a real line break.
                                it.toText()
                            }
                        }

                        is MessageAttachment.ProductOfferBundle -> {
                            (attachments.firstOrNull() as MessageAttachment.ProductOfferBundle).let {
                                // Each offer in the bundle is converted with the same field
                                // mapping as a single ProductOffer.
                                MessageKind.ProductOfferBundle(
                                    it.productOffers
                                        .map {
                                            // Carries the same seven fields as the single
                                            // ProductOffer branch above.
                                            MessageKind.ProductOffer(
                                                image = it.image,
                                                name = it.name,
                                                price = it.price,
                                                offerPrice = it.offerPrice,
                                                availability = it.availability,
                                                description = it.description,
                                                actions = it.actions
                                            )
                                        }
                                )
                            }
                        }

                        is MessageAttachment.CardBundle -> {
                            (attachments.firstOrNull() as MessageAttachment.CardBundle).let {
                                // The bundle keeps its title and actionType, and each card is
                                // rebuilt as a MessageKind.Card.
                                MessageKind.CardBundle(
                                    title = it.title,
                                    cards = it.cards.map {
                                        // Card fields are passed by name here, unlike the
                                        // positional Card branch above.
                                        MessageKind.Card(
                                            image = it.image,
                                            title = it.title,
                                            text = it.text,
                                            actions = it.actions
                                        )
                                    },
                                    actionType = it.actionType
                                )
                            }
                        }

                        is MessageAttachment.Escalation.Accept -> {
                            (attachments.firstOrNull() as MessageAttachment.Escalation.Accept).let {
                                // The text "accepted" is the marker that the escalation pass
                                // matches to choose escalationAccepted.
                                MessageKind.VideoEscalation(
                                    correlationId = it.correlationId,
                                    text = "accepted",
                                    false
                                )
                            }
                        }

                        is MessageAttachment.Escalation.Ended -> {
                            (attachments.firstOrNull() as MessageAttachment.Escalation.Ended).let {
                                // The escalation's reason becomes the text. Only a reason that
                                // lowercases to "declined" is later replaced by a local message;
                                // any other reason makes that pass drop the entry.
                                MessageKind.VideoEscalation(
                                    correlationId = it.correlationId,
                                    text = it.reason,
                                    false
                                )
                            }
                        }

                        is MessageAttachment.Escalation.Invitation -> {
                            (attachments.firstOrNull() as MessageAttachment.Escalation.Invitation).let {
                                // The text "invitation" is the marker for the invitation messages
                                // in the escalation pass.
                                MessageKind.VideoEscalation(
                                    correlationId = it.correlationId,
                                    text = "invitation",
                                    false
                                )
                            }

                        }

                        is MessageAttachment.SuggestedReplies -> {
                            (attachments.firstOrNull() as MessageAttachment.SuggestedReplies).let {
                                // The suggested reply choices are passed through unchanged.
                                MessageKind.SuggestedReplies(choices = it.choices)
                            }
                        }

                        is MessageAttachment.SuggestedReplySent -> {
                            (attachments.firstOrNull() as MessageAttachment.SuggestedReplySent).let {
                                // The whole SuggestedReplySent attachment is passed as the reply.
                                MessageKind.SuggestedReplySent(
                                    reply = it,
                                )
                            }
                        }

                        // Plain text, with escaped "\n" sequences turned into line breaks
                        else -> MessageKind.Text(
                            (participantMessage.text ?: "").replace("\\n", "\n")
                        )
                    }
                )
            } else {
                // A null systemMessage yields null, which drops the edge. Only the two
                // waiting-time attachment types are recognised. Every other system attachment maps
                // to null.
                it.systemMessage?.let { systemMessage ->
                    val attachments = systemMessage.attachments.map { attachment ->
                        val systemConversationMessageAttachment =
                            attachment.systemConversationMessageAttachment
                        // System attachments are dispatched by __typename in the same way as
                        // participant attachments.
                        when (attachment.__typename) {
                            "WaitingTimeEstimatedSystemAttachment" -> {
                                // The content is kept, and the reply type and estimation type are
                                // parsed case-insensitively from raw enum strings.
                                systemConversationMessageAttachment.waitingTimeEstimatedSystemAttachment?.let {
                                    // An estimated waiting time keeps its content, reply type and
                                    // estimation type.
                                    MessageAttachment.WaitingTimeEstimated(
                                        content = it.content,
                                        replyType = if (it.replyType.rawValue.equals(
                                                "FIRST_REPLY",
                                                ignoreCase = true
                                            )
                                        ) {
                                            // Only a raw value equal to "FIRST_REPLY", ignoring
                                            // case, gives FIRST_REPLY.
                                            WaitingTimeReplyType.FIRST_REPLY
                                        } else {
                                            // Every other reply type value, including unknown
                                            // ones, becomes REPLY.
                                            WaitingTimeReplyType.REPLY
                                        },
                                        estimationType = when {
                                            // For example, a raw value of "date" or "Date" selects
                                            // DATE.
                                            it.estimationType.rawValue.equals(
                                                "DATE",
                                                ignoreCase = true
                                            ) -> WaitingTimeEstimationType.DATE

                                            // A raw value matching "DELAY", ignoring case, selects
                                            // DELAY. Anything other than DATE or DELAY gives
                                            // NOT_DETERMINED.
                                            it.estimationType.rawValue.equals(
                                                "DELAY",
                                                ignoreCase = true
                                            ) -> WaitingTimeEstimationType.DELAY

                                            else -> WaitingTimeEstimationType.NOT_DETERMINED
                                        }
                                    )
                                }

                            }

                            "WaitingTimeExceededSystemAttachment" -> {
                                // An exceeded notice has no estimation type of its own. It is
                                // assigned EXCEEDED when the message is built.
                                systemConversationMessageAttachment.waitingTimeExceededSystemAttachment?.let {
                                    // Stores the content and the parsed reply type only.
                                    MessageAttachment.WaitingTimeExceeded(
                                        content = it.content,
                                        replyType = if (it.replyType.rawValue.equals(
                                                "FIRST_REPLY",
                                                ignoreCase = true
                                            )
                                        ) {
                                            // Reply type parsing is identical to the estimated
                                            // branch above.
                                            WaitingTimeReplyType.FIRST_REPLY
                                        } else {
                                            // Any other reply type value becomes REPLY.
                                            WaitingTimeReplyType.REPLY
                                        }
                                    )
                                }
                            }

                            else -> null
                        }
                    }.mapNotNull { a -> a }

                    // Only the first waiting-time attachment counts. A system message without one
                    // becomes null and is dropped.
                    when (val attachment = attachments.firstOrNull()) {
                        is MessageAttachment.WaitingTimeEstimated -> {
                            // System message ids are stringified, and the sender is always a new
                            // System instance.
                            SdkMessage.Api(
                                id = systemMessage.systemMessageId.toString(),
                                createdAt = systemMessage.createdAt,
                                sender = MessageSender.System(),
                                message = MessageKind.WaitingTime(
                                    content = attachment.content,
                                    replyType = attachment.replyType,
                                    estimationType = attachment.estimationType
                                )
                            )
                        }

                        is MessageAttachment.WaitingTimeExceeded -> {
                            // Uses the same shape as the estimated case, with the estimation type
                            // forced to EXCEEDED.
                            SdkMessage.Api(
                                id = systemMessage.systemMessageId.toString(),
                                createdAt = systemMessage.createdAt,
                                sender = MessageSender.System(),
                                message = MessageKind.WaitingTime(
                                    content = attachment.content,
                                    replyType = attachment.replyType,
                                    estimationType = WaitingTimeEstimationType.EXCEEDED
                                )
                            )

                        }

                        else -> null

                    }
                }
            }
        }?.filter { message ->
            !(message.kind is MessageKind.Text && message.kind.content.isEmpty())
        }?.toMutableList<SdkMessage>() ?: mutableListOf()

    // The filter makes a separate list, so removing from and inserting into basicMessages inside
    // forEach does not disturb the iteration. The index counts only escalation messages. For
    // example, with [Invitation A, Accepted A, Invitation B], index 0 gets
    // firstEscalationInvitation and index 2 gets escalationInvitation. If the first escalation is
    // not an invitation, no message gets the "first" variant.
    basicMessages.filter { it.kind is MessageKind.VideoEscalation }.withIndex().forEach {
        // The correlation id is carried over to the local replacement message.
        val correlationId = (it.value.kind as MessageKind.VideoEscalation).correlationId
        // The text is lowercased, so an Ended reason such as "DECLINED" still matches "declined".
        val text = (it.value.kind as MessageKind.VideoEscalation).text.lowercase()
        // Only an invitation that is the very first escalation in the page uses
        // firstEscalationInvitation.
        val escalationMessage = if (it.index == 0 && text == "invitation") {
            // The correlation id is passed so the local message stays tied to the same escalation.
            LocalMessageProvider.firstEscalationInvitation(correlationId)
        } else if (text == "invitation") {
            // Later invitations use the regular invitation message.
            LocalMessageProvider.escalationInvitation(correlationId)
        } else if (text == "accepted") {
            // "accepted" comes only from the Accept branch of the mapping.
            LocalMessageProvider.escalationAccepted(correlationId)
        } else if (text == "declined") {
            // "declined" comes only from an Ended escalation whose reason lowercases to
            // "declined".
            LocalMessageProvider.escalationDeclined(correlationId)
        } else {
            // Any other text, including other Ended reasons, means the entry is removed with no
            // replacement.
            null
        }

        // The position is taken before removal so that the replacement is inserted at the same
        // place. indexOf relies on equality and finds the first matching entry.
        val index = basicMessages.indexOf(it.value)
        // The entry is removed even when no replacement exists.
        basicMessages.remove(it.value)
        // Only a non-null replacement is inserted back into the list.
        escalationMessage?.let { message ->
            message.id = it.value.id
            // The original message's date is copied onto the replacement.
            message.date = it.value.date
            // The original sender is copied onto the replacement.
            message.sender = it.value.sender
            // The replacement is inserted at the index captured before removal.
            basicMessages.add(index, message)
        }
    }


    // Keeps only the first waiting-time notice in the page. For example, with waiting-time
    // messages at positions 2, 5 and 9, the filterIndexed step selects the ones at 5 and 9, and
    // removeAll deletes them. removeAll uses contains, which compares by equality.
    basicMessages.filter { m -> m.kind is MessageKind.WaitingTime }
        .filterIndexed { index, _ -> index > 0 }.let {
            // Deletes every selected waiting-time notice from the list.
            basicMessages.removeAll { message ->
                it.contains(message)
            }
        }


    // hasNextPage and endCursor are passed through unchanged for requesting the next page.
    val paginationInfo =
        PaginationInfo(hasNextPage = pageInfo.hasNextPage, endCursor = pageInfo.endCursor)


    // Returns the processed messages together with the pagination info.
    return PaginatedPastConversation(basicMessages, paginationInfo)
}

/**
 * The Kotlin "\n" escape is a real line break, padded by a space on each side of it.
 */
internal fun MessageAttachment.Product.toText(): MessageKind.Text {
    // Joins the title and the product URL with a space-padded line break.
    return MessageKind.Text("$title \n $productUrl")
}

/**
 * Joins the description and the URL in the same space-padded format as Product.toText.
 */
internal fun MessageAttachment.Offer.toText(): MessageKind.Text {
    // Uses the same space-padded line break as the product text.
    return MessageKind.Text("$description \n $url")
}

/**
 * A link action takes precedence when both link and select are present. Neither present gives
 * null, which callers drop with mapNotNull.
 */
internal fun ConversationMessageAttachmentAction.toMessageAction(): MessageAttachment.Action? {
    return if (linkAction != null) {
        // The URL is stringified and the title is carried along.
        MessageAttachment.LinkAction(
            url = linkAction.url.toString(),
            title = linkAction.title
        )
    } else if (selectAction != null) {
        // A select action carries only its title.
        MessageAttachment.SelectAction(
            title = selectAction.title
        )
    } else {
        // Null signals an unsupported action type.
        null
    }
}

/**
 * A null image stays null rather than falling back to an empty CardImage, unlike the card mapping.
 * isAvailable picks AVAILABLE or UNAVAILABLE, and unsupported actions are dropped.
 */
internal fun ProductOfferAttachment.toProductOffer() =
    MessageAttachment.ProductOffer(
        image = image?.let { i ->
            MessageAttachment.CardImage(
                url = i.link.url,
                description = i.link.description
            )
        },
        name = title,
        price = priceText,
        offerPrice = offerPriceText,
        availability = MessageAttachment.ProductOffer.Availability(
            status = if (isAvailable) MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE else MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
        ),
        description = optionalDescription,
        actions = actions
            .mapNotNull { a -> a.action.toMessageAction() }
    )

/**
 * Builds a one-line summary of a Smack Message that includes only the fields that are set. The
 * fields are separated by spaces, while extension element names are joined with ", ". For example,
 * a message with a type and extensions named a and b gives "type=<type> extensions=a, b". A
 * message with no fields set gives an empty string.
 */
internal fun Message.describe(): String {
    // The parts are collected in a fixed order: type, from, to, then extensions.
    val elements = mutableListOf<String>()
    // Each null field is skipped entirely rather than printed.
    type?.let { elements += "type=$it" }
    from?.let { elements += "from=$it" }
    // The recipient is added only when it is set.
    to?.let { elements += "to=$it" }
    // Only extension element names are listed, not their contents. With no extensions, the part is
    // omitted.
    if (extensions.isNotEmpty()) {
        // The element names are joined with the default ", " separator.
        elements += "extensions=${extensions.joinToString { it.elementName }}"
    }
    // Joins the collected parts with single spaces.
    return elements.joinToString(" ")
}

/**
 * Returns the payload of kinds that carry one: the image, the file, or the sent suggested reply,
 * as a single-item list. Every other kind, including text, gives an empty list.
 */
internal fun MessageKind.toAttachments(): List<Any> {
    // Each matching kind yields exactly one item in the list.
    return when (this) {
        is MessageKind.Image -> listOf(image)
        is MessageKind.File -> listOf(file)
        is MessageKind.SuggestedReplySent -> listOf(reply)
        else -> emptyList()
    }
}
