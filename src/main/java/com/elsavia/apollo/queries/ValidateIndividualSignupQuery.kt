/*
 * Describes one GraphQL query that sends an IndividualSignupInput and receives a validation
 * result. The query instance carries the input, and serializeVariables passes it to the generated
 * variables adapter. The adapter returned from adapter() parses the server's JSON answer into
 * Data. rootField gives the compiled selection tree, starting at a field named data. The operation
 * id, text and name come from fixed constants in the companion object.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.ValidateIndividualSignupQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.ValidateIndividualSignupQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UserFieldValidationFragment
import com.elsavia.apollo.queries.selections.ValidateIndividualSignupQuerySelections
import com.elsavia.apollo.queries.type.IndividualSignupInput

data class ValidateIndividualSignupQuery(
  val individualSignupInput: IndividualSignupInput
) : Query<ValidateIndividualSignupQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the single variable through the variables adapter and passes withDefaultValues along
   * unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    ValidateIndividualSignupQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> {
    return ValidateIndividualSignupQuery_ResponseAdapter.Data.obj()
  }

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
    )
      .selections(ValidateIndividualSignupQuerySelections.__root)
      .build()
  }

  data class Data(
    val validateIndividualSignup: ValidateIndividualSignup
  ) : Query.Data

  /**
   * Holds the __typename read from the response next to the fragment's fields, which are read from
   * the same JSON object.
   */
  data class ValidateIndividualSignup(
    val __typename: String,
    val userFieldValidationFragment: UserFieldValidationFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "4a3123de6f0996ca461d2ed7ab5643dd8cb311a8a1de2ca8137656c3e5497482"

    /**
     * The getter builds the text on each read. It holds the query plus both fragments it spreads,
     * and the backslashes keep Kotlin from treating the dollar signs as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query ValidateIndividualSignup(\$individualSignupInput: IndividualSignupInput!) { validateIndividualSignup(input: \$individualSignupInput) { __typename ...UserFieldValidationFragment } }  fragment BaseUserOperationFragment on BaseUserOperation { errors isSuccess }  fragment UserFieldValidationFragment on UserFieldValidation { __typename ...BaseUserOperationFragment }"

    const val OPERATION_NAME: String = "ValidateIndividualSignup"
  }
}
