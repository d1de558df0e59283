/*
 * Apollo mutation that attaches a list of typed custom data entries to one conversation of the
 * visitor. serializeVariables writes the five variables the document declares, turning the
 * visitorId property into sourceVisitorId and the conversationCustomData list into customData.
 * adapter() parses the reply, where each returned entry carries only the fragment matching its
 * concrete type. source defaults to ONSITE, so callers usually pass only the visitor, project,
 * conversation and entries.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.SendVisitorCustomDataMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.SendVisitorCustomDataMutationSelections
import com.quavitro.conversation.sdk.type.Source
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput
import com.quavitro.conversation.sdk.type.adapter.VisitorConversationCustomDataInput_InputAdapter

/**
 * Attaches custom data of the visitor (key and typed value) to a conversation.
 */
data class SendVisitorCustomDataMutation(
  val visitorId: String,
  val projectId: Int,
  val conversationId: java.util.UUID,
  val conversationCustomData: List<VisitorConversationCustomDataInput>,
  val source: Source = Source.ONSITE,
) : Mutation<SendVisitorCustomDataMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The Kotlin property names differ from the GraphQL ones: visitorId goes out as
    // sourceVisitorId, and conversationCustomData as customData. Renaming either side means
    // keeping these strings in line with the document.
    writer.name("sourceVisitorId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, visitorId)
    writer.name("projectId")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, projectId)
    writer.name("conversationId")
    // UUID is a custom scalar, so its adapter is looked up in customScalarAdapters at call time;
    // the client must have one registered for the UUID type.
    customScalarAdapters.responseAdapterFor<java.util.UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, conversationId)
    writer.name("customData")
    // Each entry is written by the input adapter, and list() wraps it so the whole list goes out
    // as one JSON array. An empty list is sent as [], which the document's non-null list type
    // accepts.
    VisitorConversationCustomDataInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, conversationCustomData)
    writer.name("source")
    // source is an enum, written as its rawValue string.
    writer.value(source.rawValue)
  }

  override fun adapter(): Adapter<Data> = SendVisitorCustomDataMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = SendVisitorCustomDataMutationSelections.selections)
  .build()

  data class Data(
    val visitorConversationCustomDataSet: VisitorConversationCustomDataSet?,
  ) : Mutation.Data

  data class VisitorConversationCustomDataSet(
    val id: java.util.UUID,
    val conversationId: java.util.UUID,
    val customData: List<CustomDatum>,
  )

  /**
   * The server returns each entry as one of four concrete types, and __typename names which one;
   * only the field for the matching type is filled, and the other three are null. For example, an
   * entry with __typename VisitorConversationCustomDataEntryInt has
   * onVisitorConversationCustomDataEntryInt set and the rest null.
   */
  data class CustomDatum(
    val __typename: String,
    val onVisitorConversationCustomDataEntryInt: OnVisitorConversationCustomDataEntryInt?,
    val onVisitorConversationCustomDataEntryString: OnVisitorConversationCustomDataEntryString?,
    val onVisitorConversationCustomDataEntryFloat: OnVisitorConversationCustomDataEntryFloat?,
    val onVisitorConversationCustomDataEntryBoolean: OnVisitorConversationCustomDataEntryBoolean?,
  )

  data class OnVisitorConversationCustomDataEntryBoolean(
    val key: String,
    val booleanValue: Boolean,
  )

  /**
   * A GraphQL Float arrives as a Kotlin Double, so floatValue keeps full double precision.
   */
  data class OnVisitorConversationCustomDataEntryFloat(
    val key: String,
    val floatValue: Double,
  )

  data class OnVisitorConversationCustomDataEntryString(
    val key: String,
    val stringValue: String,
  )

  data class OnVisitorConversationCustomDataEntryInt(
    val key: String,
    val intValue: Int,
  )

  companion object {
    const val OPERATION_ID: String = "5cecdb9a39dd9ef3f094c9deade90ded87b23bdc8b1bc54bcd74426b39de3dad"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation sendVisitorCustomData($conversationId: UUID!, $customData: [VisitorConversationCustomDataInput!]!, $projectId: Int!, $source: Source!, $sourceVisitorId: String!) { visitorConversationCustomDataSet(conversationId: $conversationId, customData: $customData, projectId: $projectId, source: $source, sourceVisitorId: $sourceVisitorId) { id conversationId customData { __typename ... on VisitorConversationCustomDataEntryInt { key intValue } ... on VisitorConversationCustomDataEntryString { key stringValue } ... on VisitorConversationCustomDataEntryFloat { key floatValue } ... on VisitorConversationCustomDataEntryBoolean { key booleanValue } } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation sendVisitorCustomData(\$conversationId: UUID!, \$customData: [VisitorConversationCustomDataInput!]!, \$projectId: Int!, \$source: Source!, \$sourceVisitorId: String!) { visitorConversationCustomDataSet(conversationId: \$conversationId, customData: \$customData, projectId: \$projectId, source: \$source, sourceVisitorId: \$sourceVisitorId) { id conversationId customData { __typename ... on VisitorConversationCustomDataEntryInt { key intValue } ... on VisitorConversationCustomDataEntryString { key stringValue } ... on VisitorConversationCustomDataEntryFloat { key floatValue } ... on VisitorConversationCustomDataEntryBoolean { key booleanValue } } } }"

    const val OPERATION_NAME: String = "sendVisitorCustomData"
  }
}
