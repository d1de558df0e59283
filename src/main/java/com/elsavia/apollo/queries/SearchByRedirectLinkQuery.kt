/*
 * Describes one GraphQL query that fetches a search result page for a redirect link, and carries
 * the query's variables as constructor properties. Apollo calls the overridden methods to send and
 * read the operation. The query text and identifier come from the companion constants. Variables
 * are written through the variables adapter. The response JSON is parsed through the response
 * adapter into the nested Data and SearchByRedirectLink classes, whose payload is held in
 * SearchResultFragment.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SearchByRedirectLinkQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SearchByRedirectLinkQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SearchResultFragment
import com.elsavia.apollo.queries.selections.SearchByRedirectLinkQuerySelections
import com.elsavia.apollo.queries.type.ProductsAdTargetInput
import com.elsavia.apollo.queries.type.SearchAnalyticsInput
import com.elsavia.apollo.queries.type.SearchPaginationInput
import com.elsavia.apollo.queries.type.SearchSortPreset

/**
 * As a data class, two queries with equal variables compare equal. adsTarget and gridStartOffset
 * default to Optional.Absent, which is a different value from Optional.Present(null), so the
 * variables adapter can tell a variable left out from one given as null. The document declares
 * $adsTarget as nullable, which is why adsTarget also allows a present null. $gridStartOffset is
 * declared non-null with default 0, so its type is Optional<Int> rather than a nullable Int.
 */
data class SearchByRedirectLinkQuery(
  val redirectLink: String,
  val sortPreset: SearchSortPreset,
  val pagination: SearchPaginationInput,
  val adsTarget: Optional<ProductsAdTargetInput?> = Optional.Absent,
  val analytics: SearchAnalyticsInput,
  val gridStartOffset: Optional<Int> = Optional.Absent
) : Query<SearchByRedirectLinkQuery.Data> {
  /**
   * Returns the fixed identifier from the companion, not a value built from the variables, so
   * every instance reports the same id.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the whole query text, including every fragment it uses, so the operation can be sent
   * without any other document.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Apollo passes in the writer and the scalar adapters, and all the writing is left to the
   * variables adapter, which receives this instance to read its properties. withDefaultValues is
   * passed through unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    SearchByRedirectLinkQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Wraps the Data response adapter as an object adapter, so the parsed result is a Data instance
   * with searchByRedirectLink filled from the JSON.
   */
  override fun adapter(): Adapter<Data> = SearchByRedirectLinkQuery_ResponseAdapter.Data.obj()

  /**
   * The schema type is written with its full package name because the simple name Query here means
   * the imported Apollo interface this class implements. The root field is named data and takes
   * its child selections from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(SearchByRedirectLinkQuerySelections.__root).build()

  /**
   * Holds the single root field that the query selects. The field is declared non-null, so a Data
   * instance always carries a SearchByRedirectLink.
   */
  data class Data(
    val searchByRedirectLink: SearchByRedirectLink
  ) : Query.Data

  /**
   * Mirrors the selection { __typename ...SearchResultFragment }. The spread fragment's fields are
   * read into searchResultFragment instead of being flattened onto this class.
   */
  data class SearchByRedirectLink(
    val __typename: String,
    val searchResultFragment: SearchResultFragment
  )

  companion object {
    /**
     * Returned by id() and kept as a compile-time constant, so it is the same for every variable
     * set.
     */
    const val OPERATION_ID: String =
        "de4a1ab58e44cb5e155d829bd21120ea25e1bc874582fb8866369c2df64a1e1f"

    /**
     * Exposed through a getter instead of a const. The getter returns the same text on every read.
     * In the text, $gridStartOffset is not passed to the root field. It reaches only
     * items(gridSize: 2, gridStartOffset: $gridStartOffset) inside SearchResultFragment, so it
     * shifts the item grid while the page itself is chosen by $pagination. For example, leaving
     * gridStartOffset absent makes the server use the declared default of 0. The grid size is
     * fixed at 2 in the text itself, so a caller cannot change it through any variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "query searchByRedirectLink(\$redirectLink: String!, \$sortPreset: SearchSortPreset!, \$pagination: SearchPaginationInput!, \$adsTarget: ProductsAdTargetInput, \$analytics: SearchAnalyticsInput!, \$gridStartOffset: Int! = 0 ) { searchByRedirectLink(adsTarget: \$adsTarget, analytics: \$analytics, redirectLink: \$redirectLink, sortPreset: \$sortPreset, pagination: \$pagination) { __typename ...SearchResultFragment } }  fragment SearchCategoryFilterOptionFragment on SearchCategoryFilterOption { slug isSelected name }  fragment SearchFacetFragment on SearchFacet { code isActive title isDisplayable }  fragment SearchBracketFacetRangeFragment on SearchBracketFacetRange { min max }  fragment SearchBracketFacetFragment on SearchBracketFacet { __typename ...SearchFacetFragment range { __typename ...SearchBracketFacetRangeFragment } selectedRange { __typename ...SearchBracketFacetRangeFragment } unit }  fragment SearchChoiceFacetOptionFragment on SearchChoiceFacetOption { code isSelected label }  fragment SearchChoiceFacetOptionColorFragment on SearchChoiceFacetOptionColor { __typename ...SearchChoiceFacetOptionFragment colorHex colorImgUrl }  fragment SearchChoiceFacetOptionSimpleFragment on SearchChoiceFacetOptionSimple { __typename ...SearchChoiceFacetOptionFragment }  fragment SearchChoiceFacetOptionRatingFragment on SearchChoiceFacetOptionRating { __typename ...SearchChoiceFacetOptionFragment rating }  fragment SearchChoiceFacetFragment on SearchChoiceFacet { __typename ...SearchFacetFragment options { __typename ... on SearchChoiceFacetOptionColor { __typename ...SearchChoiceFacetOptionColorFragment } ... on SearchChoiceFacetOptionSimple { __typename ...SearchChoiceFacetOptionSimpleFragment } ... on SearchChoiceFacetOptionRating { __typename ...SearchChoiceFacetOptionRatingFragment } } isMultiple isOptionsSearchingEnabled }  fragment SearchActiveFiltersFragment on SearchActiveFilters { category { __typename ...SearchCategoryFilterOptionFragment } facets { __typename ... on SearchBracketFacet { __typename ...SearchBracketFacetFragment } ... on SearchChoiceFacet { __typename ...SearchChoiceFacetFragment } } }  fragment SearchFiltersFragment on SearchFilters { categories { __typename ...SearchCategoryFilterOptionFragment } facets { __typename ... on SearchBracketFacet { __typename ...SearchBracketFacetFragment } ... on SearchChoiceFacet { __typename ...SearchChoiceFacetFragment } } }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ProductConditionFragment on ProductCondition { description id label state }  fragment MerchantOfferFragment on MerchantOffer { offerCondition { __typename ...ProductConditionFragment } offerId isMarketPlace }  fragment AmountFragment on Amount { value currencyCode }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } strikeoutTaxFree { __typename ...AmountFragment } rate }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } priceType newPrice { __typename ...AmountFragment } }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } videos }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment label urlSticker lines }  fragment ProductFlapStickerFragment on FlapSticker { backgroundColor code endDate startDate text textColor url }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { label level }  fragment ProductLightFragment on Product { elsaviaProductId name { __typename ...ProductNameFragment } merchants { __typename ...MerchantOfferFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId flapStickers { __typename ...ProductFlapStickerFragment } breadcrumb { __typename ...ProductBreadcrumbFragment } }  fragment SearchItemProductFragment on SearchItemProduct { product { __typename ...ProductLightFragment } size }  fragment ProductsAdImageMediaFragment on ProductsAdImageMedia { redirectUrl url }  fragment ProductsAdVideoMediaFragment on ProductsAdVideoMedia { mimeType url }  fragment MultiProductsAdContentFragment on MultiProductsAdContent { format media { __typename ... on ProductsAdImageMedia { __typename ...ProductsAdImageMediaFragment } ... on ProductsAdVideoMedia { __typename ...ProductsAdVideoMediaFragment } } products { __typename ...ProductLightFragment } }  fragment ProductAndSuggestionsAdContentFragment on ProductAndSuggestionsAdContent { media { __typename ... on ProductsAdImageMedia { __typename ...ProductsAdImageMediaFragment } ... on ProductsAdVideoMedia { __typename ...ProductsAdVideoMediaFragment } } product { __typename ...ProductLightFragment } suggestedProducts { __typename ...ProductLightFragment } }  fragment SimpleProductAdContentFragment on SimpleProductAdContent { product { __typename ...ProductLightFragment } }  fragment ProductsAdContentFragment on ProductsAdContent { __typename ...MultiProductsAdContentFragment ...ProductAndSuggestionsAdContentFragment ...SimpleProductAdContentFragment }  fragment ProductsAdKaminoTrackingFragment on ProductsAdKaminoTracking { clickedUrl loadedUrl videoPlayedUrl viewDurationUrl viewedUrl }  fragment ProductsAdFragment on ProductsAd { advertiserName brandName content { __typename ...ProductsAdContentFragment } kaminoTracking { __typename ...ProductsAdKaminoTrackingFragment } paidBy isDsaApplicable }  fragment SearchItemProductAdFragment on SearchItemProductAd { productAd { __typename ...ProductsAdFragment } size }  fragment SearchPageInfoFragment on SearchPageInfo { hasNextPage nbProducts nbProductsPerPage page totalNbProducts }  fragment SubSubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl }  fragment SubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubSubCategoryFragment } }  fragment SearchCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubCategoryFragment } }  fragment SearchContextCategoryDetailsFragment on SearchContextCategoryDetails { category hierarchy { __typename ...SearchCategoryFragment } }  fragment SearchContextOpecoDetailsFragment on SearchContextOpecoDetails { opeco }  fragment SearchContextFragment on SearchContext { details { __typename ... on SearchContextCategoryDetails { __typename ...SearchContextCategoryDetailsFragment } ... on SearchContextOpecoDetails { __typename ...SearchContextOpecoDetailsFragment } } kind title }  fragment SearchResultFragment on SearchResult { activeFilters { __typename ...SearchActiveFiltersFragment } keyword externalRedirection { __typename ... on SearchExternalRedirectionWebview { uri } } filters { __typename ...SearchFiltersFragment } items(gridSize: 2, gridStartOffset: \$gridStartOffset) { __typename size ... on SearchItemProduct { __typename ...SearchItemProductFragment } ... on SearchItemProductAd { __typename ...SearchItemProductAdFragment } } pageInfo { __typename ...SearchPageInfoFragment } context { __typename ...SearchContextFragment } searchId searchTargetedIndexName activeSortPreset sortPresets }"

    /**
     * Returned by name() and matches the operation name written in OPERATION_DOCUMENT, so both
     * must be changed together.
     */
    const val OPERATION_NAME: String = "searchByRedirectLink"
  }
}
