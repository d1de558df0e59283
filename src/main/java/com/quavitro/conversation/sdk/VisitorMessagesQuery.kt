/*
 * Describes one GraphQL query that fetches a page of the visitor's conversation messages, sized by
 * pageCount and optionally starting after a cursor. Apollo sends the text from document() or the
 * id from id(), writes the variables through serializeVariables, and parses the reply with the
 * adapter from adapter() into Data. Data holds a nullable ConversationsVisitorMessages, which
 * holds a nullable Messages carrying the VisitorMessages fragment. rootField supplies the compiled
 * selection tree for the same shape, starting at the root Query type. The query and every response
 * class compare and hash by field values, so two queries with equal variables are equal.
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
import com.quavitro.conversation.sdk.adapter.VisitorMessagesQuery_ResponseAdapter
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.sdk.selections.VisitorMessagesQuerySelections

/**
 * pageCount feeds the required $pageCount and after feeds the nullable $after; after is an
 * Optional so that leaving it out can be told apart from passing an explicit null.
 */
class VisitorMessagesQuery(
        private val pageCount: Int,
        private val after: Optional<String?>
) : Query<VisitorMessagesQuery.Data> {

    /**
     * Wraps the conversationsVisitorMessages field; messages is nullable, so a page may be missing
     * even when this wrapper is present.
     */
    class ConversationsVisitorMessages(
            val messages: Messages?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConversationsVisitorMessages) return false
            
            if (this.messages != other.messages) return false
            
            return true
        }
        /**
         * Gives 0 for a null messages, which matches equals treating two null-messages wrappers as
         * equal.
         */
        override fun hashCode(): Int = messages?.hashCode() ?: 0
        override fun toString(): String {
            return "ConversationsVisitorMessages(messages=" + messages +  ")"
        }
    }

    /**
     * Keeps the concrete __typename next to the VisitorMessages fragment data, because the
     * document selects both on the messages connection.
     */
    class Messages(
        val __typename: String,
        val visitorMessages: VisitorMessages
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Messages) return false
            
            if (this.__typename != other.__typename) return false
            if (this.visitorMessages != other.visitorMessages) return false
            
            return true
        }
        /**
         * Mixes both fields that equals compares, so equal objects always hash the same; swapping
         * the two field values would generally change the result.
         */
        override fun hashCode(): Int = __typename.hashCode() * 31 + visitorMessages.hashCode()
        override fun toString(): String {
            return "Messages(__typename=" + __typename + ", visitorMessages=" + visitorMessages +  ")"
        }
    }

    /**
     * Root of the parsed response; its only field is nullable, so a reply without
     * conversationsVisitorMessages still yields a Data.
     */
    class Data(
            val conversationsVisitorMessages: ConversationsVisitorMessages?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            
            if (this.conversationsVisitorMessages != other.conversationsVisitorMessages) return false
            
            return true
        }
        override fun hashCode(): Int = conversationsVisitorMessages?.hashCode() ?: 0
        override fun toString(): String {
            return "Data(conversationsVisitorMessages=" + conversationsVisitorMessages +  ")"
        }
    }

    /**
     * Returns the fixed operationId constant rather than computing anything per instance, so every
     * instance reports the same id.
     */
    override fun id(): String = operationId

    /**
     * The document defines every fragment it spreads, directly or through other fragments, because
     * GraphQL rejects a document that uses an undefined fragment.
     */
    override fun document(): String = operationDocument

    /**
     * Must match the operation name written in operationDocument.
     */
    override fun name(): String = "visitorMessages"

    /**
     * obj() makes the generated Data adapter read and write a JSON object, the shape of the
     * response's data payload.
     */
    override fun adapter(): Adapter<Data> = VisitorMessagesQuery_ResponseAdapter.Data.obj()

    /**
     * Builds a compiled field named data of the Query type with the generated selections,
     * describing the same shape the document requests.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.quavitro.conversation.sdk.type.Query.type)
            .selections(VisitorMessagesQuerySelections.selections).build()

    /**
     * Writes only the variables that go with the document: pageCount always, and after only when
     * it is Optional.Present.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // $pageCount is declared Int! in the document, so it is written with no null check.
        writer.name("pageCount")
        IntAdapter.toJson(writer, customScalarAdapters, pageCount)
        // "after" is only written when a value was supplied
        if (after is Optional.Present) {
            writer.name("after")
            // present() unwraps the Optional before writing, so Optional.present(null) sends
            // "after": null, while Optional.Absent leaves the key out; for example pageCount 20
            // with Absent writes only {"pageCount":20}.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
        }
    }


    /**
     * Two queries are equal when pageCount and after match; Absent and Present(null) differ here
     * because Optional's own equality tells them apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitorMessagesQuery) return false
        
        if (this.pageCount != other.pageCount) return false
        if (this.after != other.after) return false
        
        return true
    }
    /**
     * For example, pageCount 20 hashes to 20 * 31 plus the hash of after, so the same after with a
     * different page size gives a different hash.
     */
    override fun hashCode(): Int = pageCount.hashCode() * 31 + after.hashCode()
    override fun toString(): String {
        return "VisitorMessagesQuery(pageCount=" + pageCount + ", after=" + after +  ")"
    }
    companion object {
        /**
         * Fixed identifier returned by id(); it is a constant, so it does not follow any change
         * made to operationDocument.
         */
        const val operationId: String = "7107cf5baf03921b3a042bf69f45769979d40c3ed6139ed8aaf98ab1b0a31a01"
        /**
         * $pageCount is passed as first and $after as after on messages; the VisitorMessages
         * fragment returns edges with a cursor and a node, plus pageInfo whose endCursor a caller
         * can pass back as after to ask for the next page. Aliases such as optionalTitle and
         * suggestedReplyChoices rename fields in the response.
         */
        val operationDocument: String = "query visitorMessages(\$pageCount: Int!, \$after: String) { conversationsVisitorMessages { messages(first: \$pageCount, after: \$after) { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment SuggestedReply on SuggestedReply { id text }  fragment SuggestedReplies on SuggestedReplies { suggestedReplyChoices: choices { __typename ...SuggestedReply } }  fragment SuggestedReplySent on SuggestedReplySent { id text }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...SuggestedReplies ...SuggestedReplySent ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment WaitingTimeEstimatedSystemAttachment on WaitingTimeEstimatedSystemAttachment { message until estimation }  fragment WaitingTimeExceededSystemAttachment on WaitingTimeExceededSystemAttachment { message until }  fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment { _unusedField }  fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment { __typename ...WaitingTimeEstimatedSystemAttachment ...WaitingTimeExceededSystemAttachment ...UnsupportedSystemMessageAttachment }  fragment SystemMessage on SystemMessage { systemMessageId createdAt attachments { __typename ...SystemConversationMessageAttachment } }  fragment ConversationMessage on ConversationMessage { __typename ...ParticipantConversationMessage ...SystemMessage }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { cursor node { __typename ...ConversationMessage } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } }"
    }
}
