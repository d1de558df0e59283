/*
 * Defines the CheckUserIdentifierRegistration GraphQL query, which sends one
 * InputUserIdentifierRegistration object and gets back a validation result. The runtime writes the
 * variable with serializeVariables and posts OPERATION_DOCUMENT. The document contains the query
 * plus two fragment definitions. adapter() then decodes the reply into Data, which holds a
 * CheckUserIdentifierRegistration. Its fields come through the UserFieldValidationFragment spread
 * rather than being listed directly. rootField() ties this nesting to the Query root type for code
 * that walks selections, such as cache normalization.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CheckUserIdentifierRegistrationQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CheckUserIdentifierRegistrationQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UserFieldValidationFragment
import com.elsavia.apollo.queries.selections.CheckUserIdentifierRegistrationQuerySelections
import com.elsavia.apollo.queries.type.InputUserIdentifierRegistration

data class CheckUserIdentifierRegistrationQuery(
  val inputUserIdentifierRegistration: InputUserIdentifierRegistration,
) : Query<CheckUserIdentifierRegistrationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the single input object under the variable name that the document declares as
    // non-null.
    CheckUserIdentifierRegistrationQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      CheckUserIdentifierRegistrationQuery_ResponseAdapter.Data.obj()

  /**
   * The root is built against the Query type, not Mutation, because this operation is declared
   * with the query keyword.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.elsavia.apollo.queries.type.Query.type)
      .selections(
          selections = CheckUserIdentifierRegistrationQuerySelections.__root
      )
      .build()

  /**
   * The result object is required. A reply that lacks it cannot be represented in Data.
   */
  data class Data(
    val checkUserIdentifierRegistration: CheckUserIdentifierRegistration,
  ) : Query.Data

  /**
   * __typename is requested in the document next to the fragment spread. The fragment's data is
   * kept as its own object rather than merged into flat fields.
   */
  data class CheckUserIdentifierRegistration(
    val __typename: String,
    val userFieldValidationFragment: UserFieldValidationFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "aa0c9e6792542c0909fa86d8709211b4620bda9169af9470b0c984b5d95d9490"

    /**
     * The fragments follow the operation in one string. UserFieldValidationFragment spreads
     * BaseUserOperationFragment, so errors and isSuccess reach this query two fragment levels
     * deep. Removing either definition leaves a spread with no matching fragment in the document.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query CheckUserIdentifierRegistration(\$inputUserIdentifierRegistration: InputUserIdentifierRegistration!) { checkUserIdentifierRegistration(inputUserIdentifierRegistration: \$inputUserIdentifierRegistration) { __typename ...UserFieldValidationFragment } }  fragment BaseUserOperationFragment on BaseUserOperation { errors isSuccess }  fragment UserFieldValidationFragment on UserFieldValidation { __typename ...BaseUserOperationFragment }"

    const val OPERATION_NAME: String = "CheckUserIdentifierRegistration"
  }
}
