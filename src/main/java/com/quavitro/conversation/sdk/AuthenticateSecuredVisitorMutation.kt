/*
 * Builds the mutation that signs a visitor in from an encrypted JWE credential for a project and
 * returns the session's access token. serializeVariables writes projectId and jwe every time and
 * vuid only when it is Present. adapter() then maps the reply onto Data, nesting
 * visitorAuthenticateFromCredentials, visitorSessionToken and accessToken as in the document's
 * selection set.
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
import com.quavitro.conversation.sdk.adapter.AuthenticateSecuredVisitorMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.AuthenticateSecuredVisitorMutationSelections

/**
 * Authenticates a visitor from the encrypted credentials (JWE) the integrating app provides.
 */
data class AuthenticateSecuredVisitorMutation(
  val projectId: Int,
  val jwe: String,
  val vuid: Optional<String?>,
) : Mutation<AuthenticateSecuredVisitorMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each key written here must equal a $variable of OPERATION_DOCUMENT; jwe is declared String!
    // there, so it is written with the non-null StringAdapter and has no Optional wrapper.
    writer.name("projectId")
    com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, projectId)
    writer.name("jwe")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, jwe)
    // Absent omits vuid, giving {"projectId":3,"jwe":"t"}; Optional.present(null) adds "vuid":null
    // instead, which the document accepts because $vuid is nullable.
    if (vuid is Optional.Present) {
      writer.name("vuid")
      com.apollographql.apollo.api.StringAdapter.nullable().present().toJson(writer, customScalarAdapters, vuid)
    }
  }

  /**
   * obj() wraps the field adapter so that it opens and closes the response's JSON object around
   * the fields it reads.
   */
  override fun adapter(): Adapter<Data> = AuthenticateSecuredVisitorMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.quavitro.conversation.sdk.type.Mutation.type
  )
  .selections(selections = AuthenticateSecuredVisitorMutationSelections.authenticateSecuredVisitorFields)
  .build()

  /**
   * Null when the server returns null for the field; accessToken itself is non-null, so a non-null
   * result always carries a token.
   */
  data class Data(
    val visitorAuthenticateFromCredentials: VisitorAuthenticateFromCredentials?,
  ) : Mutation.Data

  data class VisitorAuthenticateFromCredentials(
    val visitorSessionToken: VisitorSessionToken,
  )

  data class VisitorSessionToken(
    val accessToken: String,
  )

  companion object {
    const val OPERATION_ID: String = "78313737f17144c6091217d3101b80d7025ddfd360a387518c439c6171b4bc0c"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation authenticateSecuredVisitor($projectId: Int!, $jwe: String!, $vuid: String) { visitorAuthenticateFromCredentials(input: { projectId: $projectId jwe: $jwe vuid: $vuid } ) { visitorSessionToken { accessToken } } }
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation authenticateSecuredVisitor(\$projectId: Int!, \$jwe: String!, \$vuid: String) { visitorAuthenticateFromCredentials(input: { projectId: \$projectId jwe: \$jwe vuid: \$vuid } ) { visitorSessionToken { accessToken } } }"

    const val OPERATION_NAME: String = "authenticateSecuredVisitor"
  }
}
