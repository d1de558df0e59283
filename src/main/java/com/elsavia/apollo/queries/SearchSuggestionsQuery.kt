/*
 * Describes the searchSuggestions GraphQL query for the Apollo Kotlin runtime. An instance carries
 * the two variables. The runtime calls its methods to get the operation id, name and text, to
 * write the variables through the generated variables adapter, and to parse the reply into Data
 * through the response adapter. Data nests one SearchSuggestions value whose fields come from
 * SearchSuggestResultFragment, and rootField ties the selections to the schema's Query type.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SearchSuggestionsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SearchSuggestionsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SearchSuggestResultFragment
import com.elsavia.apollo.queries.selections.SearchSuggestionsQuerySelections
import com.elsavia.apollo.queries.type.SearchSuggestAnalyticsInput

/**
 * keyword defaults to Optional.Absent, which is distinct from Optional.Present(null), so a caller
 * can either leave the variable out or send an explicit null. analytics has no default and fills
 * the non-null SearchSuggestAnalyticsInput! variable in the document.
 */
data class SearchSuggestionsQuery(
  val keyword: Optional<String?> = Optional.Absent,
  val analytics: SearchSuggestAnalyticsInput
) : com.apollographql.apollo.api.Query<SearchSuggestionsQuery.Data> {
  /**
   * Returns the fixed identifier from the companion object, not anything built from the variables,
   * so every instance reports the same id.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All JSON writing is delegated to the variables adapter, which gets this instance so it can
   * read keyword and analytics; withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SearchSuggestionsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter's Data adapter so it reads and writes a JSON object; the
   * result parses the data field of a reply.
   */
  override fun adapter(): Adapter<Data> = SearchSuggestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Named data and typed as the schema's Query type, with the fields from
   * SearchSuggestionsQuerySelections.__root, so it describes the same selection as
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SearchSuggestionsQuerySelections.__root)
  .build()

  /**
   * searchSuggestions is declared non-nullable, so every Data value carries one result.
   */
  data class Data(
    val searchSuggestions: SearchSuggestions
  ) : com.apollographql.apollo.api.Query.Data
  
  /**
   * __typename is kept beside the fragment data; in the document, the fragment's suggestions list
   * picks one of five section shapes (brand, popular search, product, top product, query) by
   * __typename.
   */
  data class SearchSuggestions(
    val __typename: String,
    val searchSuggestResultFragment: SearchSuggestResultFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "553505b9e0ad6bf43f978f072ff725e1e02c3ec03febe02d80a87e84917ba1cd"

    /**
     * The query text together with every fragment it spreads; the dollar signs are escaped so
     * Kotlin does not read $keyword or $analytics as string templates.
     */
    val OPERATION_DOCUMENT: String = "query searchSuggestions(\$keyword: String, \$analytics: SearchSuggestAnalyticsInput!) { searchSuggestions(keyword: \$keyword, analytics: \$analytics) { __typename ...SearchSuggestResultFragment } }  fragment SearchSuggestChoiceFacetFragment on SearchSuggestChoiceFacet { code options }  fragment SearchSuggestBrandItemFragment on SearchSuggestBrandItem { query { keyword choices { __typename ...SearchSuggestChoiceFacetFragment } } brand }  fragment SearchSuggestBrandSectionFragment on SearchSuggestBrandSection { brands { __typename ...SearchSuggestBrandItemFragment } }  fragment SearchSuggestPopularSearchItemFragment on SearchSuggestPopularSearchItem { query { keyword choices { __typename ...SearchSuggestChoiceFacetFragment } } text }  fragment SearchSuggestPopularSearchSectionFragment on SearchSuggestPopularSearchSection { searches { __typename ...SearchSuggestPopularSearchItemFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment SearchSuggestProductDiscountedPriceFragment on SearchSuggestProductDiscountedPrice { discount price { __typename ...AmountFragment } }  fragment SearchSuggestProductPriceFragment on SearchSuggestProductPrice { discounted { __typename ...SearchSuggestProductDiscountedPriceFragment } original { __typename ...AmountFragment } }  fragment SearchSuggestProductFragment on SearchSuggestProduct { pimId brand imageUrl name price { __typename ...SearchSuggestProductPriceFragment } }  fragment SearchSuggestProductSectionFragment on SearchSuggestProductSection { suggestedProducts { __typename ...SearchSuggestProductFragment } }  fragment SearchSuggestTopProductSectionFragment on SearchSuggestTopProductSection { topProducts { __typename ...SearchSuggestProductFragment } }  fragment SearchSuggestQueryItemFragment on SearchSuggestQueryItem { query { keyword choices { __typename ...SearchSuggestChoiceFacetFragment } } stickerText text }  fragment SearchSuggestQuerySectionFragment on SearchSuggestQuerySection { suggestedQueries { __typename ...SearchSuggestQueryItemFragment } }  fragment SearchSuggestResultFragment on SearchSuggestResult { suggestions { __typename ... on SearchSuggestBrandSection { __typename ...SearchSuggestBrandSectionFragment } ... on SearchSuggestPopularSearchSection { __typename ...SearchSuggestPopularSearchSectionFragment } ... on SearchSuggestProductSection { __typename ...SearchSuggestProductSectionFragment } ... on SearchSuggestTopProductSection { __typename ...SearchSuggestTopProductSectionFragment } ... on SearchSuggestQuerySection { __typename ...SearchSuggestQuerySectionFragment } } }"

    /**
     * Matches the operation name written after the query keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "searchSuggestions"
  }
}
