/*
 * Lists the fields read for a message sent by a participant: its id, optional text, creation time,
 * two optional participant references and a required list of attachments. The three nested lists
 * are private and feed only __root. They sit above it because an object's properties are
 * initialized in source order, so __root finds them already built. Participants resolve through
 * ConversationParticipantSelections and attachments through
 * ParticipantConversationMessageAttachmentSelections, each after the __typename that picks the
 * branch.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.ConversationMessageAttachment
import com.quavitro.conversation.sdk.type.ConversationParticipant
import com.quavitro.conversation.sdk.type.DateTime
import com.quavitro.conversation.sdk.type.GraphQLString

internal object ParticipantConversationMessageSelections {
    /**
     * Selection for author, which may be null. The condition names ConversationParticipant but
     * lists its six concrete types, so any of them, from Visitor to Expert, gets
     * ConversationParticipantSelections.__root. A type name outside those six keeps only
     * __typename.
     */
    private val __author: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConversationParticipant",
            possibleTypes = listOf(
                "Visitor",
                "ThirdPartyAccount",
                "IbbuManager",
                "Professional",
                "Bot",
                "Expert"
            )
        ).selections(
            selections = ConversationParticipantSelections.__root
        ).build()
    )

    /**
     * Same shape as __author but a separate list used by sentAs, so editing one leaves the other
     * as it was.
     */
    private val __sentAs: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConversationParticipant",
            possibleTypes = listOf(
                "Visitor",
                "ThirdPartyAccount",
                "IbbuManager",
                "Professional",
                "Bot",
                "Expert"
            )
        ).selections(
            selections = ConversationParticipantSelections.__root
        ).build()
    )

    /**
     * Thirty-six attachment type names qualify for this branch, more than
     * ParticipantConversationMessageAttachmentSelections has branches for. A name such as
     * ListPickerAttachment therefore passes this check and then matches nothing inside it.
     */
    private val __attachments: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ConversationMessageAttachment",
            possibleTypes = listOf(
                "ImageAttachment",
                "OfferAttachment",
                "LinkAttachment",
                "ProductAttachment",
                "FileAttachment",
                "QuickReplyMenuAttachment",
                "ProductOfferAttachment",
                "CardBundleAttachment",
                "CardAttachment",
                "ProductOfferBundleAttachment",
                "FileBundleAttachment",
                "ContextualInfosAttachment",
                "ListPickerAttachment",
                "ListPickerResponseAttachment",
                "TimePickerAttachment",
                "TimePickerResponseAttachment",
                "AuthenticationRequestedAttachment",
                "FailedAuthenticationResponseAttachment",
                "SuccessfulAuthenticationResponseAttachment",
                "ApplePayPaymentRequestedAttachment",
                "FailedApplePayPaymentResponseAttachment",
                "SuccessfulApplePayPaymentResponseAttachment",
                "AppleBusinessChatMessageExtensionAttachment",
                "ConversationBlockedAttachment",
                "EscalationAcceptedAttachment",
                "EscalationInvitationSentAttachment",
                "EscalationEndedAttachment",
                "PickedUpAttachment",
                "HungUpAttachment",
                "LiveAgentRequestedAttachment",
                "FeedbackRequested",
                "FeedbackSent",
                "SuggestedReplySent",
                "SuggestedReplies",
                "ConversationStarterSent",
                "UnsupportedAttachment"
            )
        ).selections(
            selections = ParticipantConversationMessageAttachmentSelections.__root
        ).build()
    )

    /**
     * Typed as List<CompiledField> rather than CompiledSelection because every entry is a plain
     * field. messageId and createdAt are non-null and text may be null. attachments is
     * [ConversationMessageAttachment!]!, so neither the list nor any item may be null, while
     * attachments = [] is accepted.
     */
    val __root: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "messageId",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "text",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "createdAt",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "author",
            type = ConversationParticipant.type
        ).selections(
            selections = __author
        ).build(),
        CompiledField.Builder(
            name = "sentAs",
            type = ConversationParticipant.type
        ).selections(
            selections = __sentAs
        ).build(),
        CompiledField.Builder(
            name = "attachments",
            type = ConversationMessageAttachment.type.notNull().list().notNull()
        ).selections(
            selections = __attachments
        ).build()
    )
}
