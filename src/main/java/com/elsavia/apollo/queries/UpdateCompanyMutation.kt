/*
 * Wraps the UpdateCompany GraphQL mutation, which takes a company id and an InputCompany and
 * returns an operation result through UpdateCompanyFragment. The nested classes mirror the
 * response: Data holds updateCompany, which pairs __typename with the fragment's errors and
 * isSuccess fields. Variable writing and response parsing are handed to generated adapters, and
 * the selections come from a generated object.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.UpdateCompanyMutation_ResponseAdapter
import com.elsavia.apollo.queries.adapter.UpdateCompanyMutation_VariablesAdapter
import com.elsavia.apollo.queries.fragment.UpdateCompanyFragment
import com.elsavia.apollo.queries.selections.UpdateCompanyMutationSelections
import com.elsavia.apollo.queries.type.InputCompany

data class UpdateCompanyMutation(
  val companyId: String,
  val inputUpdateCompany: InputCompany
) : Mutation<UpdateCompanyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes both companyId and inputUpdateCompany, matching the two variables the document
    // declares as non-null, so neither can be left out.
    UpdateCompanyMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateCompanyMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation, with its selections taken
   * from UpdateCompanyMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Mutation.type
  ).selections(UpdateCompanyMutationSelections.__root).build()

  data class Data(
    val updateCompany: UpdateCompany
  ) : Mutation.Data

  data class UpdateCompany(
    val __typename: String,
    val updateCompanyFragment: UpdateCompanyFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "95e8f41f099f36ab45edae133b2c6c7e82a3cdbf4642a908ecd284a66f508d7d"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCompany(\$companyId: String!, \$inputUpdateCompany: InputCompany!) { updateCompany(companyId: \$companyId, inputUpdateCompany: \$inputUpdateCompany) { __typename ...UpdateCompanyFragment } }  fragment UpdateCompanyFragment on CompanyOperation { errors isSuccess }"

    /**
     * This is the same name that appears after the mutation keyword in OPERATION_DOCUMENT, and
     * name() returns it.
     */
    const val OPERATION_NAME: String = "UpdateCompany"
  }
}
