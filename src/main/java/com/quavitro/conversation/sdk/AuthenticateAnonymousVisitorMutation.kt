/*
 * Builds the GraphQL mutation that starts an anonymous visitor session for a project and reads
 * back its access token. Apollo calls serializeVariables to write the variables object and sends
 * the document or its id. It then parses the reply with adapter() into Data, whose nested classes
 * mirror the selection set down to accessToken. projectId is always sent, while vuid is sent only
 * when Present, so an absent vuid and an explicit null reach the server differently.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.quavitro.conversation.sdk.adapter.AuthenticateAnonymousVisitorMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.AuthenticateAnonymousVisitorMutationSelections

/**
 * Authenticates an anonymous visitor of the project; vuid, when present, keeps the visitor id of an earlier session.
 */
data class AuthenticateAnonymousVisitorMutation(
  val projectId: Int,
  val vuid: Optional<String?>,
) : Mutation<AuthenticateAnonymousVisitorMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("projectId")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, projectId)
    // Optional.Absent leaves the key out entirely, while Optional.present(null) writes "vuid":
    // null; with projectId 7, the first gives {"projectId":7} and the second
    // {"projectId":7,"vuid":null}.
    if (vuid is Optional.Present) {
      writer.name("vuid")
      // present() unwraps the Optional, and nullable() lets a null inside it be written as JSON
      // null.
      com.apollographql.apollo.api.StringAdapter.nullable().present().toJson(writer, customScalarAdapters, vuid)
    }
  }

  override fun adapter(): Adapter<Data> = AuthenticateAnonymousVisitorMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = AuthenticateAnonymousVisitorMutationSelections.authenticateAnonymousVisitorFields)
  .build()

  /**
   * visitorAuthenticateAnonymously is nullable, so a reply where the field came back null yields a
   * Data with null here and no token, and callers have to check it.
   */
  data class Data(
    val visitorAuthenticateAnonymously: VisitorAuthenticateAnonymously?,
  ) : Mutation.Data

  data class VisitorAuthenticateAnonymously(
    val visitorSessionToken: VisitorSessionToken,
  )

  data class VisitorSessionToken(
    val accessToken: String,
  )

  companion object {
    const val OPERATION_ID: String = "fbed66a4c5f7302eddb6e2ed4efdcb3d9ae7687acebd3cc37c7f1d3179443dee"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation authenticateAnonymousVisitor($projectId: Int!, $vuid: String) { visitorAuthenticateAnonymously(input: { projectId: $projectId vuid: $vuid } ) { visitorSessionToken { accessToken } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation authenticateAnonymousVisitor(\$projectId: Int!, \$vuid: String) { visitorAuthenticateAnonymously(input: { projectId: \$projectId vuid: \$vuid } ) { visitorSessionToken { accessToken } } }"

    const val OPERATION_NAME: String = "authenticateAnonymousVisitor"
  }
}
