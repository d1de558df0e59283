/*
 * Describes one GraphQL query that fetches a chat thread by its id, in the shape the Apollo
 * runtime expects. The runtime takes the identifier, text and name from the companion constants.
 * It writes threadId through the variables adapter and parses the response through the response
 * adapter into Data. rootField describes the same selection tree as a compiled structure rooted at
 * the data field. Data and GetChatbotThread hold the parsed result, and the thread's own fields
 * sit inside the fragment object.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetChatbotThreadQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetChatbotThreadQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.ChatbotThreadFragment
import com.elsavia.apollo.queries.selections.GetChatbotThreadQuerySelections

data class GetChatbotThreadQuery(
  val threadId: String
) : Query<GetChatbotThreadQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter and passes this instance so the adapter can read threadId;
   * withDefaultValues is forwarded unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    GetChatbotThreadQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object rather than a bare
   * value.
   */
  override fun adapter(): Adapter<Data> = GetChatbotThreadQuery_ResponseAdapter.Data.obj()

  /**
   * Starts at a field named data whose type is the schema's Query type, with the nested selections
   * taken from GetChatbotThreadQuerySelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  )
    .selections(GetChatbotThreadQuerySelections.__root)
    .build()

  /**
   * getChatbotThread is nullable, so a thread that the server returns as null reaches callers as
   * null.
   */
  data class Data(
    val getChatbotThread: GetChatbotThread?
  ) : Query.Data

  /**
   * __typename names the concrete type the server returned, and chatbotThreadFragment holds the
   * fields selected by ChatbotThreadFragment, such as messages and status.
   */
  data class GetChatbotThread(
    val __typename: String,
    val chatbotThreadFragment: ChatbotThreadFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "a8c1b78c9c073d41c79e206c3963e120aa37e046f03a2c20e6909a019164279c"

    /**
     * This is a getter, so the string is built again on each access. ${'$'} emits a literal dollar
     * sign, because a bare $threadId would be read as a Kotlin string template. Every fragment
     * definition follows the query because the query and the other fragments use them by spread,
     * and they must be sent in the same text.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetChatbotThread(${'$'}threadId: ID!) { getChatbotThread(threadId: ${'$'}threadId) { __typename ...ChatbotThreadFragment } }  fragment ChatbotOtherContentFragment on ChatbotOtherContent { contentType }  fragment ChatbotProductContentFragment on ChatbotProductContent { contentType allowRating productsIds }  fragment ChatbotShortAnswerContentFragment on ChatbotShortAnswerContent { contentType allowRating answers }  fragment ChatbotTextContentFragment on ChatbotTextContent { contentType allowRating text }  fragment ChatbotVideoFragment on ChatbotVideo { link }  fragment ChatbotVideoContentFragment on ChatbotVideoContent { contentType allowRating videos { __typename ...ChatbotVideoFragment } }  fragment ChatbotLinkContentFragment on ChatbotLinkContent { contentType allowRating links }  fragment ChatbotAppointmentAdditionalData on ChatbotAppointmentAdditionalData { appointmentType mode phoneNumber externalFolderId productId }  fragment ChatbotAppointmentContentFragment on ChatbotAppointmentContent { contentType allowRating appointmentAdditionalData { __typename ...ChatbotAppointmentAdditionalData } }  fragment ChatbotCall3011ContentFragment on ChatbotCall3011Content { contentType allowRating }  fragment ChatbotShortLinkContentFragment on ChatbotShortLinkContent { contentType allowRating shortLinkType text }  fragment ChatbotQuaviTroAdditionalData on ChatbotQuaviTroAdditionalData { aiSummary quaviTroGroupId userId }  fragment ChatbotQuaviTroContentFragment on ChatbotQuaviTroContent { contentType quaviTroAdditionalData { __typename ...ChatbotQuaviTroAdditionalData } }  fragment ChatbotMessageFragment on ChatbotMessage { content { __typename ...ChatbotOtherContentFragment ...ChatbotProductContentFragment ...ChatbotShortAnswerContentFragment ...ChatbotTextContentFragment ...ChatbotVideoContentFragment ...ChatbotLinkContentFragment ...ChatbotAppointmentContentFragment ...ChatbotCall3011ContentFragment ...ChatbotShortLinkContentFragment ...ChatbotQuaviTroContentFragment } createdAt messageId role }  fragment ChatbotThreadStatus on ChatbotThreadStatus { kind reasonCode }  fragment ChatbotThreadFragment on ChatbotThread { assistantId createdAt messages { __typename ...ChatbotMessageFragment } threadId userId status { __typename ...ChatbotThreadStatus } }"

    const val OPERATION_NAME: String = "GetChatbotThread"
  }
}
