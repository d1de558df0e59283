/*
 * Builds the mutation that opens a visitor session for a project from the integrating app's own
 * user id, and reads back the session's access token. serializeVariables always writes projectId
 * and userId, and writes vuid only when it is Present. The reply is read by adapter() into Data,
 * whose classes follow the selection set visitorAuthenticateFromCustomerUserId,
 * visitorSessionToken, accessToken.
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
import com.quavitro.conversation.sdk.adapter.AuthenticateSimpleVisitorMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.AuthenticateSimpleVisitorMutationSelections

/**
 * Authenticates a visitor identified by the customer user id of the integrating app.
 */
data class AuthenticateSimpleVisitorMutation(
  val projectId: Int,
  val userId: String,
  val vuid: Optional<String?>,
) : Mutation<AuthenticateSimpleVisitorMutation.Data> {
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
    // userId matches $userId: String! in the document and is always written, so the mutation
    // cannot be built without a user id.
    writer.name("userId")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, userId)
    // With projectId 12 and userId "u1", Absent gives {"projectId":12,"userId":"u1"}, and
    // Optional.present("v9") appends "vuid":"v9".
    if (vuid is Optional.Present) {
      writer.name("vuid")
      com.apollographql.apollo.api.StringAdapter.nullable().present().toJson(writer, customScalarAdapters, vuid)
    }
  }

  override fun adapter(): Adapter<Data> = AuthenticateSimpleVisitorMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation root, carrying the
   * selections this operation asks for; Apollo walks it when it handles the response field by
   * field, as its normalized cache does.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = AuthenticateSimpleVisitorMutationSelections.authenticateSimpleVisitorFields)
  .build()

  /**
   * Null when the server answers the field with null; callers reach accessToken only through a
   * non-null value.
   */
  data class Data(
    val visitorAuthenticateFromCustomerUserId: VisitorAuthenticateFromCustomerUserId?,
  ) : Mutation.Data

  data class VisitorAuthenticateFromCustomerUserId(
    val visitorSessionToken: VisitorSessionToken,
  )

  data class VisitorSessionToken(
    val accessToken: String,
  )

  companion object {
    const val OPERATION_ID: String = "87508c8941a84c7136022dab902e0707bad694e50fb608c068a01c71e74b1cef"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation authenticateSimpleVisitor($projectId: Int!, $userId: String!, $vuid: String) { visitorAuthenticateFromCustomerUserId(input: { projectId: $projectId userId: $userId vuid: $vuid } ) { visitorSessionToken { accessToken } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation authenticateSimpleVisitor(\$projectId: Int!, \$userId: String!, \$vuid: String) { visitorAuthenticateFromCustomerUserId(input: { projectId: \$projectId userId: \$userId vuid: \$vuid } ) { visitorSessionToken { accessToken } } }"

    const val OPERATION_NAME: String = "authenticateSimpleVisitor"
  }
}
