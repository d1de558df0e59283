/*
 * Holds one search response as immutable values that implement Apollo's Fragment.Data. Each nested
 * wrapper pairs the GraphQL __typename with a reusable fragment, so callers read that shared
 * fragment rather than raw fields. Results, filters and paging arrive together in one object.
 * Items and the redirection expose their per-type branches as nullable fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SearchSortPreset

data class SearchResultFragment(
  val activeFilters: ActiveFilters,
  val keyword: String?,
  val externalRedirection: ExternalRedirection?,
  val filters: Filters,
  val items: List<Item>,
  val pageInfo: PageInfo,
  val context: Context,
  val searchId: String,
  val searchTargetedIndexName: String,
  val activeSortPreset: SearchSortPreset,
  val sortPresets: List<SearchSortPreset>
) : Fragment.Data {
  data class ActiveFilters(
    val __typename: String,
    val searchActiveFiltersFragment: SearchActiveFiltersFragment
  )

  data class Context(
    val __typename: String,
    val searchContextFragment: SearchContextFragment
  )

  data class ExternalRedirection(
    val __typename: String,
    val onSearchExternalRedirectionWebview: OnSearchExternalRedirectionWebview?
  )

  data class Filters(
    val __typename: String,
    val searchFiltersFragment: SearchFiltersFragment
  )

  /**
   * A null branch means this item did not match that inline fragment's type condition, while size
   * is read for every item.
   */
  data class Item(
    val __typename: String,
    val size: Int,
    val onSearchItemProduct: OnSearchItemProduct?,
    val onSearchItemProductAd: OnSearchItemProductAd?
  )

  /**
   * When the webview branch is present, uri is always non-null.
   */
  data class OnSearchExternalRedirectionWebview(
    val uri: String
  )

  data class OnSearchItemProduct(
    val __typename: String,
    val searchItemProductFragment: SearchItemProductFragment
  )

  data class OnSearchItemProductAd(
    val __typename: String,
    val searchItemProductAdFragment: SearchItemProductAdFragment
  )

  data class PageInfo(
    val __typename: String,
    val searchPageInfoFragment: SearchPageInfoFragment
  )
}
