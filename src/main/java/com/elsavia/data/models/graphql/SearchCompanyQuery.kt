/*
 * Describes a GraphQL query that sends one InputSearchCompany variable and reads back a list of
 * companies plus a total count. The operation text, name and id live in the companion object, and
 * the query instance returns them through id, document and name. Writing the variables goes to the
 * generated variables adapter. Parsing the response goes to the response adapter, which builds the
 * nested Data, SearchCompany and Company classes. Each company keeps its __typename next to the
 * fields read through CompanyFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.SearchCompanyQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.SearchCompanyQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.CompanyFragment
import com.elsavia.data.models.graphql.selections.SearchCompanyQuerySelections
import com.elsavia.data.models.graphql.type.InputSearchCompany
import java.io.IOException

data class SearchCompanyQuery(
  public val inputSearchCompany: InputSearchCompany,
) : Query<SearchCompanyQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes inputSearchCompany into the JSON variables object, and passes withDefaultValues to
    // the adapter unchanged.
    SearchCompanyQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = SearchCompanyQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  )
      .selections(SearchCompanyQuerySelections.__root)
      .build()

  public companion object {
    // A getter, so the string is built on each read. ${'$'} yields a literal dollar sign, so
    // $inputSearchCompany reaches the server as a GraphQL variable and not as a Kotlin template.
    // The text carries the CompanyFragment and CompanyAddressFragment definitions because the
    // query spreads both of them.
    public val OPERATION_DOCUMENT: String
      get() =
        "query SearchCompany(${'$'}inputSearchCompany: InputSearchCompany!) { searchCompany(inputSearchCompany: ${'$'}inputSearchCompany) { companies { __typename ...CompanyFragment } totalResults } }  fragment CompanyAddressFragment on CompanyAddress { address cedexCode cedexLabel city cityCode complement countryCode postalBox zipCode }  fragment CompanyFragment on Company { address { __typename ...CompanyAddressFragment } category companyId companyName inseeUpdatedDate intraCommunityVat noSiret siret }"

    public const val OPERATION_NAME: String = "SearchCompany"

    public const val OPERATION_ID: String =
        "01ececc2089b07b23d332434bd1346b68148665d82c3b05d4711033580cd6b64"
  }

  public data class Data(
    public val searchCompany: SearchCompany,
  ) : Query.Data

  public data class SearchCompany(
    public val companies: List<Company>,
    public val totalResults: Int,
  )

  public data class Company(
    public val __typename: String,
    public val companyFragment: CompanyFragment,
  )
}
