/*
 * Builds the GraphQL query that loads a targeting rule's visitor messages in one language, one
 * page at a time. serializeVariables writes the constructor values as variables. The document asks
 * for a paged messages connection plus a proactiveBotMessages connection that takes no paging
 * arguments. adapter() and rootField() parse the reply into Data. Both connections are read
 * through the VisitorMessages fragment, which returns edges with cursors and a pageInfo block, so
 * a caller can page by passing the last endCursor back in as after.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.quavitro.conversation.sdk.adapter.VisitorMessagesFromTargetingRuleQuery_ResponseAdapter
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.selections.VisitorMessagesFromTargetingRuleQuerySelections
import com.quavitro.conversation.sdk.type.Language
import java.io.IOException
import java.util.UUID

/**
 * pageCount and after feed only the first and after arguments of messages. proactiveBotMessages
 * takes no arguments in the document, so these values do not limit it.
 */
data class VisitorMessagesFromTargetingRuleQuery(
    val targetingRuleId: UUID,
    val language: Language,
    val pageCount: Int,
    val after: Optional<String?>
) : Query<VisitorMessagesFromTargetingRuleQuery.Data> {
    /**
     * obj() wraps the generated Data adapter so that the reply is read as a JSON object.
     */
    override fun adapter(): Adapter<Data> {
        return VisitorMessagesFromTargetingRuleQuery_ResponseAdapter.Data.obj()
    }

    override fun document(): String {
        // The operation text is followed by every fragment it reaches, from VisitorMessages down
        // through the message, participant and attachment fragments. The __typename fields at each
        // level let the response adapter choose a concrete type for polymorphic members such as
        // ConversationMessage and the attachment kinds.
        return "query visitorMessagesFromTargetingRule(\$targetingRuleId: UUID!, \$language: Language!, \$pageCount: Int!, \$after: String) { conversationsVisitorMessages(conversationsVisitorMessagesInput: { targetingRuleId: \$targetingRuleId language: \$language } ) { messages(first: \$pageCount, after: \$after) { __typename ...VisitorMessages } proactiveBotMessages { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment SuggestedReply on SuggestedReply { id text }  fragment SuggestedReplies on SuggestedReplies { suggestedReplyChoices: choices { __typename ...SuggestedReply } }  fragment SuggestedReplySent on SuggestedReplySent { id text }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...SuggestedReplies ...SuggestedReplySent ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment WaitingTimeEstimatedSystemAttachment on WaitingTimeEstimatedSystemAttachment { message until estimation }  fragment WaitingTimeExceededSystemAttachment on WaitingTimeExceededSystemAttachment { message until }  fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment { _unusedField }  fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment { __typename ...WaitingTimeEstimatedSystemAttachment ...WaitingTimeExceededSystemAttachment ...UnsupportedSystemMessageAttachment }  fragment SystemMessage on SystemMessage { systemMessageId createdAt attachments { __typename ...SystemConversationMessageAttachment } }  fragment ConversationMessage on ConversationMessage { __typename ...ParticipantConversationMessage ...SystemMessage }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { cursor node { __typename ...ConversationMessage } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } }"
    }

    override fun name(): String = "visitorMessagesFromTargetingRule"

    override fun id(): String {
        return "c17eeebd61332b89d3a98f9908386ab3aa8d2a37de0b28827a9df97c6e783924"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = com.quavitro.conversation.sdk.type.Query.type)
            .selections(VisitorMessagesFromTargetingRuleQuerySelections.selections)
            .build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // targetingRuleId goes through the adapter registered for the UUID scalar, language is
        // sent as its rawValue string, and pageCount goes through IntAdapter. These three are
        // non-null in the document, so they are always written.
        writer.name("targetingRuleId")
        customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
            .toJson(writer, customScalarAdapters, targetingRuleId)
        writer.name("language")
        writer.value(language.rawValue)
        writer.name("pageCount")
        IntAdapter.toJson(writer, customScalarAdapters, pageCount)
        // after is the only optional variable. When it is Optional.Absent, the key is left out
        // entirely, which differs from Optional.Present(null), which writes an explicit null.
        // Example: a first load passes Optional.Absent and writes only three variables; the next
        // load passes Optional.present of the previous pageInfo.endCursor and writes four.
        if (after is Optional.Present) {
            writer.name("after")
            // present() adapts the Optional.Present wrapper, so the inner String, or null, is what
            // ends up in the JSON.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
        }
    }

    /**
     * Every level above the fragment data is nullable, so a reply that lacks
     * conversationsVisitorMessages, or either of its connections, still parses.
     */
    data class Data(
        val conversationsVisitorMessages: ConversationsVisitorMessages?
    ) : Query.Data

    data class ConversationsVisitorMessages(
        val messages: Messages?,
        val proactiveBotMessages: ProactiveBotMessages?
    )

    /**
     * Messages and ProactiveBotMessages have the same shape: the selected __typename plus the
     * VisitorMessages fragment data with edges, cursors and pageInfo. They are separate types, one
     * for each field of ConversationsVisitorMessages.
     */
    data class Messages(
        val __typename: String,
        val visitorMessages: VisitorMessages
    )

    /**
     * Unlike messages, this connection is requested without first or after, so pageCount does not
     * bound its size.
     */
    data class ProactiveBotMessages(
        val __typename: String,
        val visitorMessages: VisitorMessages
    )

    companion object
}
