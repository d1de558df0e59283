/*
 * Defines the CancelSupportCase GraphQL mutation, which takes a case identifier and returns a
 * Boolean result. serializeVariables writes caseId for the request. adapter() turns the reply into
 * Data. rootField() gives the response shape against the Mutation root type. The operation id,
 * document and name come from companion constants, so two instances with different caseId values
 * differ only in their variables.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.CancelSupportCaseMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.CancelSupportCaseMutation_VariablesAdapter
import com.elsavia.apollo.queries.selections.CancelSupportCaseMutationSelections

data class CancelSupportCaseMutation(
  val caseId: String,
) : Mutation<CancelSupportCaseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The caseId string is sent as the GraphQL ID variable named in the document; renaming the
    // property or the variable on one side alone breaks this link.
    CancelSupportCaseMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The reply adapter fills Data from the cancelSupportCase field named in the selections.
   */
  override fun adapter(): Adapter<Data> = CancelSupportCaseMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.elsavia.apollo.queries.type.Mutation.type)
      .selections(
          selections = CancelSupportCaseMutationSelections.__root
      )
      .build()

  /**
   * The field is non-nullable, so Data has no state for a missing or null result.
   */
  data class Data(
    val cancelSupportCase: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "ac85c2a914a94f6f4cb4ab66858f6f60d9f79948063fc090666fc11ef23ff4ee"

    /**
     * The text is escaped for Kotlin templates. Its field and argument names must match the
     * selections and the variables adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation CancelSupportCase(\$caseId: ID!) { cancelSupportCase(caseId: \$caseId) }"

    const val OPERATION_NAME: String = "CancelSupportCase"
  }
}
