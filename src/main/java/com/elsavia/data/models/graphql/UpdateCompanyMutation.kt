/*
 * Describes a GraphQL mutation that updates one company: it sends a company id string and an
 * InputCompany, and reads back an UpdateCompany result. The variables adapter writes both inputs
 * from this instance, the response adapter fills Data, and rootField() gives the selection tree
 * from the generated selections. The result carries __typename plus an UpdateCompanyFragment
 * holding the errors and isSuccess fields.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.UpdateCompanyMutation_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.UpdateCompanyMutation_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.UpdateCompanyFragment
import com.elsavia.data.models.graphql.selections.UpdateCompanyMutationSelections
import com.elsavia.data.models.graphql.type.InputCompany

public data class UpdateCompanyMutation(
  public val companyId: String,
  public val inputUpdateCompany: InputCompany,
) : Mutation<UpdateCompanyMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = UpdateCompanyMutation_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> =
      UpdateCompanyMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.elsavia.data.models.graphql.type.Mutation.type
        ).
      selections(UpdateCompanyMutationSelections.__root).
      build()

  public data class Data(
    public val updateCompany: UpdateCompany,
  ) : Mutation.Data

  /**
   * Wraps the updateCompany object. The fragment is declared on CompanyOperation, so
   * updateCompanyFragment carries that type's errors and isSuccess fields.
   */
  public data class UpdateCompany(
    public val __typename: String,
    public val updateCompanyFragment: UpdateCompanyFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "95e8f41f099f36ab45edae133b2c6c7e82a3cdbf4642a908ecd284a66f508d7d"

    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateCompany(\$companyId: String!, \$inputUpdateCompany: InputCompany!) { updateCompany(companyId: \$companyId, inputUpdateCompany: \$inputUpdateCompany) { __typename ...UpdateCompanyFragment } }  fragment UpdateCompanyFragment on CompanyOperation { errors isSuccess }"

    public const val OPERATION_NAME: String = "UpdateCompany"
  }
}
