/*
 * Defines a GraphQL query that sends an InputUserPro as its input variable and reads back a
 * checkUserProRegistration result shaped by the user field validation fragment. Apollo writes the
 * variables through serializeVariables, sends the document or id with the name, and decodes the
 * JSON through adapter() into Data.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CheckUserProRegistrationQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CheckUserProRegistrationQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UserFieldValidationFragment
import com.elsavia.apollo.queries.type.InputUserPro

data class CheckUserProRegistrationQuery(
  val input: InputUserPro,
) : Query<CheckUserProRegistrationQuery.Data> {

  data class Data(
    val checkUserProRegistration: CheckUserProRegistration,
  ) : Query.Data

  /**
   * Keeps __typename beside the fragment because the fragment is spread on UserFieldValidation;
   * errors and isSuccess are reached through userFieldValidationFragment.
   */
  data class CheckUserProRegistration(
    val __typename: String,
    val userFieldValidationFragment: UserFieldValidationFragment,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CheckUserProRegistrationQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CheckUserProRegistrationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(
    selections = com.elsavia.apollo.queries.selections.CheckUserProRegistrationQuerySelections.__root
  ).build()

  companion object {
    const val OPERATION_ID: String = "df287b6f78ebb69c5ae29ac02ca8ed6827eef36b722b7d8948fba7629dd243f3"

    // A getter, so the string is rebuilt on each read; ${'$'} inserts a literal dollar sign, since
    // a bare $ would start a Kotlin template, and both fragment definitions must stay because one
    // spreads the other.
    val OPERATION_DOCUMENT: String
      get() =
        "query CheckUserProRegistration(${'$'}input: InputUserPro!) { checkUserProRegistration(inputUserPro: ${'$'}input) { __typename ...UserFieldValidationFragment } }  fragment BaseUserOperationFragment on BaseUserOperation { errors isSuccess }  fragment UserFieldValidationFragment on UserFieldValidation { __typename ...BaseUserOperationFragment }"

    const val OPERATION_NAME: String = "CheckUserProRegistration"
  }
}
