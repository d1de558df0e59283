/*
 * Describes one GraphQL query that sends an InputUserIdentifierRegistration to the server's
 * checkUserIdentifierRegistration field and gets back a validation result. The client uses id,
 * document and name to label the request, serializeVariables to write the one input variable, and
 * adapter to parse the JSON reply into Data. The companion constants are the only source for those
 * labels.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CheckUserIdentifierRegistrationQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CheckUserIdentifierRegistrationQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment
import com.elsavia.data.models.graphql.selections.CheckUserIdentifierRegistrationQuerySelections
import com.elsavia.data.models.graphql.type.InputUserIdentifierRegistration

data class CheckUserIdentifierRegistrationQuery(
  val inputUserIdentifierRegistration: InputUserIdentifierRegistration
) : Query<CheckUserIdentifierRegistrationQuery.Data> {
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Hands this whole instance to the generated variables adapter, which writes
    // inputUserIdentifierRegistration; the document declares that variable non-null with "!".
    CheckUserIdentifierRegistrationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckUserIdentifierRegistrationQuery_ResponseAdapter.Data.obj()


  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema's Query type. Its child selections come
    // from the generated selections object, so they must describe the same fields as
    // OPERATION_DOCUMENT.
    return CompiledField.Builder(
      name = "data", type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(CheckUserIdentifierRegistrationQuerySelections.__root).build()
  }

  data class Data(
    val checkUserIdentifierRegistration: CheckUserIdentifierRegistration
  ) : Query.Data

  /**
   * The document selects __typename next to the fragment spread; the fragment's errors and
   * isSuccess fields end up in userFieldValidationFragment.
   */
  data class CheckUserIdentifierRegistration(
    val __typename: String,
    val userFieldValidationFragment: UserFieldValidationFragment
  )

  companion object {
    const val OPERATION_ID: String = "f4b13ea49d68d2be496cae5bc6f0e396060645cc209867b5bb30da13d7dbc689"

    /**
     * ${'$'} puts a literal dollar sign into the string so Kotlin does not read
     * $inputUserIdentifierRegistration as a string template. The getter builds the same text on
     * every access.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CheckUserIdentifierRegistration(${'$'}inputUserIdentifierRegistration: InputUserIdentifierRegistration!) { checkUserIdentifierRegistration(inputUserIdentifierRegistration: ${'$'}inputUserIdentifierRegistration) { __typename ...UserFieldValidationFragment } }  fragment UserFieldValidationFragment on UserFieldValidation { errors isSuccess }"

    const val OPERATION_NAME: String = "CheckUserIdentifierRegistration"
  }
}
