/*
 * Describes the GraphQL query that looks up a single search category by its slug, in the form the
 * Apollo runtime expects. The runtime sends id(), name(), document() and the variables that
 * serializeVariables writes. It then decodes the reply through adapter() into Data. Data wraps the
 * category's __typename and its SearchCategoryFragment fields. rootField() supplies the selection
 * tree that matches the document.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.SearchCategoryBySlugQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.SearchCategoryBySlugQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.SearchCategoryFragment
import com.elsavia.data.models.graphql.selections.SearchCategoryBySlugQuerySelections

data class SearchCategoryBySlugQuery(
  val slug: String,
) : Query<SearchCategoryBySlugQuery.Data> {
  data class Data(
    val getSearchCategoryBySlug: GetSearchCategoryBySlug,
  ) : Query.Data

  /**
   * __typename is kept next to the fragment data because the document asks for __typename before
   * spreading SearchCategoryFragment.
   */
  data class GetSearchCategoryBySlug(
    val __typename: String,
    val searchCategoryFragment: SearchCategoryFragment,
  )

  companion object {
    const val OPERATION_ID: String = "aab0ce8beb6dd8c8870e4e67e8c3f3e0cec60505cfc45b064dc825fb8b9b1670"

    /**
     * Both fragment definitions must be present because SearchCategoryFragment spreads
     * SubCategoryFragment for subCategories. The \$ escapes stop Kotlin from treating $slug as a
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchCategoryBySlug(\$slug: String!) { getSearchCategoryBySlug(slug: \$slug) { __typename ...SearchCategoryFragment } }  fragment SubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl }  fragment SearchCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubCategoryFragment } }"

    const val OPERATION_NAME: String = "SearchCategoryBySlug"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole query to the generated adapter, which writes slug, the only variable this
    // operation takes.
    SearchCategoryBySlugQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<SearchCategoryBySlugQuery.Data> =
      SearchCategoryBySlugQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Query type, so its selections mirror the
   * document's selection set.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
      )
      .selections(SearchCategoryBySlugQuerySelections.__root)
      .build()
}
