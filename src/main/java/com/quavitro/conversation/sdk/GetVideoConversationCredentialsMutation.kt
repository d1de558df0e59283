/*
 * Apollo mutation that asks the server for the visitor's video token and takes no variables. It
 * runs against the Mutation root type, so rootField() is built on that type. adapter() parses the
 * reply into Data, whose only value is the token string. The companion holds the id, text and name
 * that the client sends.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.GetVideoConversationCredentialsMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.GetVideoConversationCredentialsMutationSelections

/**
 * Gets the token the visitor joins the video room of the conversation with.
 */
class GetVideoConversationCredentialsMutation() : Mutation<GetVideoConversationCredentialsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * No variables are declared, so the body stays empty and every instance sends the same request.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {

  }

  override fun adapter(): Adapter<Data> = GetVideoConversationCredentialsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = GetVideoConversationCredentialsMutationSelections.videoConversationCredentialsFields)
  .build()

  /**
   * The outer object is nullable while the token inside is not, so a caller reads
   * data.visitorVideoToken?.visitorVideoToken and treats null as no token returned.
   */
  data class Data(
    val visitorVideoToken: VisitorVideoToken?,
  ) : Mutation.Data

  data class VisitorVideoToken(
    val visitorVideoToken: String,
  )

  companion object {
    const val OPERATION_ID: String = "16bc03664634cca97494a094029a9a03d316e284d0810e284ca5cac74ca9669b"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation getVideoConversationCredentials { visitorVideoToken { visitorVideoToken } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation getVideoConversationCredentials { visitorVideoToken { visitorVideoToken } }"

    const val OPERATION_NAME: String = "getVideoConversationCredentials"
  }
}
