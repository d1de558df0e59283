/*
 * Describes one GraphQL query with no variables that fetches the full list of search categories,
 * for the Apollo client. Each list entry can be one of three category kinds, chosen through inline
 * fragments on AnySearchCategory and read into AnyCategoryFragment by the response adapter. The
 * query holds no state, so every instance can stand in for any other, and equality and hashing
 * depend only on the class. rootField() builds the compiled selections from the data field of the
 * schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SearchCategoryQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.AnyCategoryFragment
import com.elsavia.apollo.queries.selections.SearchCategoryQuerySelections

class SearchCategoryQuery : Query<SearchCategoryQuery.Data> {
  /**
   * There are no fields to compare, so any two instances of this class are equal, which matches
   * hashCode returning the class's hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // This operation doesn't have variables
  }

  override fun adapter(): Adapter<Data> = SearchCategoryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  )
      .selections(SearchCategoryQuerySelections.__root)
      .build()

  data class Data(
    val getSearchCategories: List<GetSearchCategory>,
  ) : Query.Data

  /**
   * Each entry keeps its __typename, which shows which of the three inline fragments in
   * AnyCategoryFragment matched that entry.
   */
  data class GetSearchCategory(
    val __typename: String,
    val anyCategoryFragment: AnyCategoryFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "95d9bba5cc5a7b7cfab7e934ee199c4467dae7887221c6aae0542a9d7ebef4f4"

    /**
     * The document includes every fragment reachable from AnyCategoryFragment.
     * PromotionalSearchCategoryFragment aliases imageUrl as imageURL, so the reply carries that
     * key instead of imageUrl.
     */
    val OPERATION_DOCUMENT: String = buildString {
      append("query SearchCategory { getSearchCategories { __typename ...AnyCategoryFragment } } ")
      append(" fragment AemImageFragment on Image { url } ")
      append(" fragment AemCategoryFragment on AemSearchCategory { title descriptifAccessibility image { __typename ...AemImageFragment } url } ")
      append(" fragment SubSubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl } ")
      append(" fragment SubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubSubCategoryFragment } } ")
      append(" fragment SearchCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubCategoryFragment } } ")
      append(" fragment PromotionalSearchCategoryFragment on PromotionalSearchCategory { accessibilityLabel format imageURL: imageUrl name redirectUrl } ")
      append(" fragment AnyCategoryFragment on AnySearchCategory { __typename ... on AemSearchCategory { __typename ...AemCategoryFragment } ... on SearchCategory { __typename ...SearchCategoryFragment } ... on PromotionalSearchCategory { __typename ...PromotionalSearchCategoryFragment } }")
    }
    const val OPERATION_NAME: String = "SearchCategory"
  }
}
