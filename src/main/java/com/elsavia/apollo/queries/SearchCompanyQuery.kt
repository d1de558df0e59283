/*
 * Declares a GraphQL query that searches companies with one input object and returns the matches
 * with a total count. Its id, text and name come from companion constants. Variable writing goes
 * to a variables adapter and response parsing goes to a response adapter. Results nest as Data,
 * then SearchCompany, then Company entries.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SearchCompanyQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SearchCompanyQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.CompanyFragment
import com.elsavia.apollo.queries.selections.SearchCompanyQuerySelections
import com.elsavia.apollo.queries.type.InputSearchCompany

data class SearchCompanyQuery(val inputSearchCompany: InputSearchCompany) :
    Query<SearchCompanyQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes inputSearchCompany under the variable name the document declares, passing
        // withDefaultValues through unchanged.
        SearchCompanyQuery_VariablesAdapter.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * The response adapter builds the nested Data, SearchCompany and Company values declared
     * below.
     */
    override fun adapter(): Adapter<Data> = SearchCompanyQuery_ResponseAdapter.Data.obj()

    /**
     * Named "data" and typed as the schema Query type, so the selections apply from the top of the
     * response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.apollo.queries.type.Query.type
    ).selections(SearchCompanyQuerySelections.__root)
        .build()

    data class Data(
        val searchCompany: SearchCompany
    ) : Query.Data

    data class SearchCompany(
        val companies: List<Company>,
        val totalResults: Int
    )

    /**
     * __typename is requested next to the CompanyFragment spread, whose fields fill
     * companyFragment.
     */
    data class Company(
        val __typename: String,
        val companyFragment: CompanyFragment
    )

    companion object {
        /**
         * Returned by id(). It is a fixed string, so editing OPERATION_DOCUMENT does not change
         * it.
         */
        const val OPERATION_ID: String =
            "01ececc2089b07b23d332434bd1346b68148665d82c3b05d4711033580cd6b64"

        const val OPERATION_NAME: String = "SearchCompany"

        /**
         * The text includes both fragments because CompanyFragment spreads CompanyAddressFragment.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SearchCompany(\$inputSearchCompany: InputSearchCompany!) { searchCompany(inputSearchCompany: \$inputSearchCompany) { companies { __typename ...CompanyFragment } totalResults } }  fragment CompanyAddressFragment on CompanyAddress { address cedexCode cedexLabel city cityCode complement countryCode postalBox zipCode }  fragment CompanyFragment on Company { address { __typename ...CompanyAddressFragment } category companyId companyName inseeUpdatedDate intraCommunityVat noSiret siret }"
    }
}
