/*
 * Describes one GraphQL mutation that sends a single PostChatbotMessageInput and receives the
 * affected chatbot thread, read through ChatbotThreadFragment. The Apollo runtime calls id,
 * document and name to build the request and serializeVariables to write the input. It then uses
 * adapter to turn the response JSON into Data. rootField exposes the selection tree that the
 * normalized cache walks. The companion constants are shared by every instance, so only input
 * differs between two mutations.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.PostChatbotMessageMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.PostChatbotMessageMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.ChatbotThreadFragment
import com.elsavia.apollo.queries.selections.PostChatbotMessageMutationSelections
import com.elsavia.apollo.queries.type.PostChatbotMessageInput

/**
 * As a data class, two mutations built from equal inputs compare equal and hash alike.
 */
data class PostChatbotMessageMutation(
  val input: PostChatbotMessageInput
) : Mutation<PostChatbotMessageMutation.Data> {
  /**
   * Apollo can send this id instead of the full document when persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this to the variables adapter, which reads input from it; withDefaultValues controls
   * whether variables with schema defaults are written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit =
      PostChatbotMessageMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the Data adapter so it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = PostChatbotMessageMutation_ResponseAdapter.Data.obj()

  /**
   * The root is a field called "data" of the schema's Mutation type, and it carries the selections
   * the cache reads and writes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.elsavia.apollo.queries.type.Mutation.type)
      .selections(PostChatbotMessageMutationSelections.__root).build()

  /**
   * __typename keeps the concrete GraphQL type of the returned object, while the fragment holds
   * its thread fields.
   */
  data class PostChatbotMessage(
    val __typename: String,
    val chatbotThreadFragment: ChatbotThreadFragment
  )

  /**
   * postChatbotMessage is non-null, so a response without it cannot be read into Data.
   */
  data class Data(
    val postChatbotMessage: PostChatbotMessage
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "90d8658ee6437760ae4f01e8d5475e5c57ee1bea9b22405752463f679ec992a9"

    /**
     * The getter rebuilds the string on each access. ${'$'} yields a literal dollar sign, because
     * a bare $ would start a Kotlin template. The text includes every fragment that
     * ChatbotThreadFragment reaches, since the server resolves each spread from the document
     * itself.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation PostChatbotMessage(${'$'}input: PostChatbotMessageInput!) { postChatbotMessage(input: ${'$'}input) { __typename ...ChatbotThreadFragment } }  fragment ChatbotOtherContentFragment on ChatbotOtherContent { contentType }  fragment ChatbotProductContentFragment on ChatbotProductContent { contentType allowRating productsIds }  fragment ChatbotShortAnswerContentFragment on ChatbotShortAnswerContent { contentType allowRating answers }  fragment ChatbotTextContentFragment on ChatbotTextContent { contentType allowRating text }  fragment ChatbotVideoFragment on ChatbotVideo { link }  fragment ChatbotVideoContentFragment on ChatbotVideoContent { contentType allowRating videos { __typename ...ChatbotVideoFragment } }  fragment ChatbotLinkContentFragment on ChatbotLinkContent { contentType allowRating links }  fragment ChatbotAppointmentAdditionalData on ChatbotAppointmentAdditionalData { appointmentType mode phoneNumber externalFolderId productId }  fragment ChatbotAppointmentContentFragment on ChatbotAppointmentContent { contentType allowRating appointmentAdditionalData { __typename ...ChatbotAppointmentAdditionalData } }  fragment ChatbotCall3011ContentFragment on ChatbotCall3011Content { contentType allowRating }  fragment ChatbotShortLinkContentFragment on ChatbotShortLinkContent { contentType allowRating shortLinkType text }  fragment ChatbotQuaviTroAdditionalData on ChatbotQuaviTroAdditionalData { aiSummary quaviTroGroupId userId }  fragment ChatbotQuaviTroContentFragment on ChatbotQuaviTroContent { contentType quaviTroAdditionalData { __typename ...ChatbotQuaviTroAdditionalData } }  fragment ChatbotMessageFragment on ChatbotMessage { content { __typename ...ChatbotOtherContentFragment ...ChatbotProductContentFragment ...ChatbotShortAnswerContentFragment ...ChatbotTextContentFragment ...ChatbotVideoContentFragment ...ChatbotLinkContentFragment ...ChatbotAppointmentContentFragment ...ChatbotCall3011ContentFragment ...ChatbotShortLinkContentFragment ...ChatbotQuaviTroContentFragment } createdAt messageId role }  fragment ChatbotThreadStatus on ChatbotThreadStatus { kind reasonCode }  fragment ChatbotThreadFragment on ChatbotThread { assistantId createdAt messages { __typename ...ChatbotMessageFragment } threadId userId status { __typename ...ChatbotThreadStatus } }"

    /**
     * Must equal the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "PostChatbotMessage"
  }
}
