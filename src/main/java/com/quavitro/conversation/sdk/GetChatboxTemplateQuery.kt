/*
 * Builds the query that lists a project's chatbox templates, selecting only whether each one lets
 * the visitor upload images and PDFs. serializeVariables writes the one required projectId.
 * adapter() reads the reply into Data: a nullable list of ChatboxTemplate, each holding
 * TemplateAttributes with one Boolean.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetChatboxTemplateQuery_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetChatboxTemplateQuerySelections

/**
 * The chatbox templates of the project: whether the visitor may upload images and PDFs.
 */
data class GetChatboxTemplateQuery(
  val projectId: Int,
) : Query<GetChatboxTemplateQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // projectId is declared Int! in the document, so it is always written with the non-null
    // IntAdapter.
    writer.name("projectId")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, projectId)
  }

  override fun adapter(): Adapter<Data> = GetChatboxTemplateQuery_ResponseAdapter.Data.obj()

  /**
   * Unlike the mutations, the root field here is typed as the schema's Query root, since this
   * operation is a query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Query.type
  )
  .selections(selections = GetChatboxTemplateQuerySelections.chatboxTemplateFields)
  .build()

  /**
   * The list itself is nullable and may also be empty; with two templates the caller gets two
   * separate flags and has to choose which one applies.
   */
  data class Data(
    val chatboxTemplates: List<ChatboxTemplate>?,
  ) : Query.Data

  data class ChatboxTemplate(
    val templateAttributes: TemplateAttributes,
  )

  data class TemplateAttributes(
    val isUserAllowedToUploadImagesAndPDF: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "8b7846f6d47a2f3219f522262c3a6ef030198191bf3c0d702d57cd074b4d5c1b"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query getChatboxTemplate($projectId: Int!) { chatboxTemplates(projectId: $projectId) { templateAttributes { isUserAllowedToUploadImagesAndPDF } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "query getChatboxTemplate(\$projectId: Int!) { chatboxTemplates(projectId: \$projectId) { templateAttributes { isUserAllowedToUploadImagesAndPDF } } }"

    const val OPERATION_NAME: String = "getChatboxTemplate"
  }
}
