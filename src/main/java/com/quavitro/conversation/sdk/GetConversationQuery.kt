/*
 * Builds the query that fetches one conversation by UUID and returns its messages as a connection
 * page. serializeVariables writes the single id through the client's UUID scalar adapter.
 * adapter() reads the reply into Data, Conversation and Messages, where Messages holds the
 * __typename plus the VisitorMessages fragment data. That fragment spreads through many others, so
 * OPERATION_DOCUMENT carries the definition of every fragment the query reaches, and each of them
 * is used.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetConversationQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetConversationQuerySelections

/**
 * The messages of a conversation.
 */
data class GetConversationQuery(
  val id: java.util.UUID,
) : Query<GetConversationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key id matches $id: UUID!; the property id and the function id() sit side by side, so
    // inside this class a bare id means the UUID value.
    writer.name("id")
    // The UUID adapter comes from customScalarAdapters by the schema's UUID type, so the client
    // must map that scalar, just as CreateConversationMutation needs.
    customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, id)
  }

  override fun adapter(): Adapter<Data> = GetConversationQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is typed as the schema's Query root and carries this query's selections, which
   * reach into every fragment the document defines.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = GetConversationQuerySelections.conversationQueryFields)
  .build()

  /**
   * conversation and the messages inside it are both nullable, so the page is reached only when
   * both come back non-null.
   */
  data class Data(
    val conversation: Conversation?,
  ) : Query.Data

  /**
   * messages is a connection and the query passes it no paging arguments; each edge holds a cursor
   * and a node, and pageInfo reports hasPreviousPage, hasNextPage, startCursor and endCursor.
   */
  data class Conversation(
    val messages: Messages?,
  )

  /**
   * __typename is selected next to ...VisitorMessages because the fragment spreads through
   * abstract types such as ConversationMessage and ConversationMessageAttachment, where each
   * node's __typename decides which concrete fragment applies; a node typed ImageAttachment, for
   * example, yields fileName, mimeType and url.
   */
  data class Messages(
    val __typename: String,
    val visitorMessages: com.quavitro.conversation.sdk.fragment.VisitorMessages,
  )

  /**
   * Under GraphQL's validation rules, a fragment definition that nothing spreads, or a spread with
   * no definition, makes the document invalid, so the long document string changes only together
   * with the set of fragments VisitorMessages reaches. Aliases such as optionalTitle: title and
   * suggestedReplyChoices: choices rename fields in the reply, so the response carries those alias
   * names instead of the schema's.
   */
  companion object {
    const val OPERATION_ID: String = "a6ecc1b6da49f5b0f4b4087e80790ec04bae029f3d0f9fda44986320b1affb91"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query getConversation($id: UUID!) { conversation(id: $id) { messages { __typename ...VisitorMessages } } }
     *
     * followed by the definitions of VisitorMessages and of every fragment it reaches, as in
     * VisitorMessagesQuery.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getConversation(\$id: UUID!) { conversation(id: \$id) { messages { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment SuggestedReply on SuggestedReply { id text }  fragment SuggestedReplies on SuggestedReplies { suggestedReplyChoices: choices { __typename ...SuggestedReply } }  fragment SuggestedReplySent on SuggestedReplySent { id text }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...SuggestedReplies ...SuggestedReplySent ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment WaitingTimeEstimatedSystemAttachment on WaitingTimeEstimatedSystemAttachment { message until estimation }  fragment WaitingTimeExceededSystemAttachment on WaitingTimeExceededSystemAttachment { message until }  fragment UnsupportedSystemMessageAttachment on UnsupportedSystemMessageAttachment { _unusedField }  fragment SystemConversationMessageAttachment on SystemConversationMessageAttachment { __typename ...WaitingTimeEstimatedSystemAttachment ...WaitingTimeExceededSystemAttachment ...UnsupportedSystemMessageAttachment }  fragment SystemMessage on SystemMessage { systemMessageId createdAt attachments { __typename ...SystemConversationMessageAttachment } }  fragment ConversationMessage on ConversationMessage { __typename ...ParticipantConversationMessage ...SystemMessage }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { cursor node { __typename ...ConversationMessage } } pageInfo { hasPreviousPage hasNextPage startCursor endCursor } }"

    /**
     * name() reports this value, and it must equal getConversation in the document's operation
     * definition.
     */
    const val OPERATION_NAME: String = "getConversation"
  }
}
