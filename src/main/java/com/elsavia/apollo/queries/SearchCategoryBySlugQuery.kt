/*
 * Describes one GraphQL query that fetches a single search category by its slug, for the Apollo
 * client to run. The slug is the only variable: serializeVariables passes it to the variables
 * adapter, and adapter() turns the JSON reply into Data through the response adapter. rootField()
 * supplies the compiled selection tree, starting at the data field of the schema's Query type. The
 * document text also carries the fragments that SearchCategoryFragment pulls in, which nest
 * subcategories two levels deep.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SearchCategoryBySlugQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SearchCategoryBySlugQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SearchCategoryFragment
import com.elsavia.apollo.queries.selections.SearchCategoryBySlugQuerySelections

/**
 * As a data class, two instances with the same slug are equal and hash alike.
 */
data class SearchCategoryBySlugQuery(
  val slug: String,
) : Query<SearchCategoryBySlugQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's slug under the query's variable name, and passes withDefaultValues
   * through to the adapter unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = SearchCategoryBySlugQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = SearchCategoryBySlugQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
      .selections(SearchCategoryBySlugQuerySelections.__root)
      .build()

  data class Data(
    val getSearchCategoryBySlug: GetSearchCategoryBySlug,
  ) : Query.Data

  /**
   * The fields of SearchCategoryFragment are parsed into searchCategoryFragment instead of being
   * copied here as separate properties.
   */
  data class GetSearchCategoryBySlug(
    val __typename: String,
    val searchCategoryFragment: SearchCategoryFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "43cde2c32777157a501c10d895d5af2f5b98ea08122cf3f07cb818f6a892cdf3"

    /**
     * Every fragment the query spreads is appended after the operation so that each spread
     * resolves. Nesting ends at SubSubCategoryFragment, which selects no subCategories.
     */
    val OPERATION_DOCUMENT: String = buildString {
      append("query SearchCategoryBySlug(\$slug: String!) { getSearchCategoryBySlug(slug: \$slug) { __typename ...SearchCategoryFragment } } ")
      append(" fragment SubSubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl } ")
      append(" fragment SubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubSubCategoryFragment } } ")
      append(" fragment SearchCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubCategoryFragment } }")
    }
    const val OPERATION_NAME: String = "SearchCategoryBySlug"
  }
}
