/*
 * Describes one GraphQL query that looks up a chatbot thread by its ID and returns five fields
 * about it. Apollo writes threadId through serializeVariables, sends the operation named by name()
 * and document(), and decodes the reply with adapter() into Data, which wraps a single
 * ResumeChatbotThread. The two date fields use the BLGOffsetDateTime type, so the
 * CustomScalarAdapters given to Apollo need a mapping for it. Each instance carries only threadId;
 * the operation text and ID are shared constants.
 */
package com.elsavia.apollo.queries

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.ResumeChatbotThreadQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.ResumeChatbotThreadQuery_VariablesAdapter
import com.elsavia.apollo.queries.selections.ResumeChatbotThreadQuerySelections

data class ResumeChatbotThreadQuery(
  val threadId: String,
) : Query<ResumeChatbotThreadQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Gives the generated variables adapter the whole query object so that it can write threadId
    // as the ID! variable.
    ResumeChatbotThreadQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ResumeChatbotThreadQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(ResumeChatbotThreadQuerySelections.__root).build()

  /**
   * resumeChatbotThread is non-nullable here even though every field inside it may be null.
   */
  data class Data(
    val resumeChatbotThread: ResumeChatbotThread
  ) : Query.Data

  /**
   * Its properties match the five fields selected in OPERATION_DOCUMENT; a field the server leaves
   * null stays null here.
   */
  data class ResumeChatbotThread(
    val assistantId: String?,
    val beginStreamDate: BLGOffsetDateTime?,
    val endStreamDate: BLGOffsetDateTime?,
    val summary: String?,
    val threadId: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "1d3760f53a002aadfdbff92bab90cea539f78d77cb8dec854b79a11db483443b"

    const val OPERATION_NAME: String = "ResumeChatbotThread"

    val OPERATION_DOCUMENT: String
      get() =
        "query $OPERATION_NAME(${'$'}threadId: ID!) { resumeChatbotThread(threadId: ${'$'}threadId) { assistantId beginStreamDate endStreamDate summary threadId } }"
  }
}
