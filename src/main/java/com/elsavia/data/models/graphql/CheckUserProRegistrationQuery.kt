/*
 * Describes one GraphQL query that sends an InputUserPro to the server's checkUserProRegistration
 * field and reads the reply through UserFieldValidationFragment. The request is built from the
 * companion constants and the one variable, and adapter decodes the answer into Data. Its shape
 * matches the identifier check, with only a different input type and field.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CheckUserProRegistrationQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CheckUserProRegistrationQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment
import com.elsavia.data.models.graphql.selections.CheckUserProRegistrationQuerySelections
import com.elsavia.data.models.graphql.type.InputUserPro

data class CheckUserProRegistrationQuery(
  val input: InputUserPro
) : Query<CheckUserProRegistrationQuery.Data> {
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
    // The whole query object goes to the generated adapter, which writes the input property as the
    // document's non-null $input variable.
    CheckUserProRegistrationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckUserProRegistrationQuery_ResponseAdapter.Data.obj()


  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data", type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(CheckUserProRegistrationQuerySelections.__root).build()
  }

  data class Data(
    val checkUserProRegistration: CheckUserProRegistration
  ) : Query.Data

  /**
   * The result wraps the same UserFieldValidationFragment as the identifier check, so both queries
   * report errors and isSuccess in one shape.
   */
  data class CheckUserProRegistration(
    val __typename: String,
    val userFieldValidationFragment: UserFieldValidationFragment
  )

  companion object {
    const val OPERATION_ID: String = "19fbc01c30324a91ec305580bf9be1a1f897cd8356e506dbd6820c8abfaca79a"

    /**
     * The variable is named $input, but the server argument is inputUserPro. The document text
     * alone binds the two, and the fragment definition follows the operation in the same string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query CheckUserProRegistration(${'$'}input: InputUserPro!) { checkUserProRegistration(inputUserPro: ${'$'}input) { __typename ...UserFieldValidationFragment } }  fragment UserFieldValidationFragment on UserFieldValidation { errors isSuccess }"

    const val OPERATION_NAME: String = "CheckUserProRegistration"
  }
}
