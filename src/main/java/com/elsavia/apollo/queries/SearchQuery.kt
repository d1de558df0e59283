/*
 * Describes one GraphQL query that runs a product search and types its result. A caller builds the
 * query with keyword, filters, sort preset, pagination, ad target, analytics and grid offset. The
 * Apollo runtime then reads the id, name and document text from the companion object and writes
 * the variables through SearchQuery_VariablesAdapter. It decodes the response through
 * SearchQuery_ResponseAdapter into Data, whose single Search holds the type name and a
 * SearchResultFragment. rootField exposes the same selection tree through SearchQuerySelections,
 * so the document text, the selections and the adapters all describe one response shape.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.SearchQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.SearchQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.SearchResultFragment
import com.elsavia.apollo.queries.selections.SearchQuerySelections
import com.elsavia.apollo.queries.type.ProductsAdTargetInput
import com.elsavia.apollo.queries.type.SearchAnalyticsInput
import com.elsavia.apollo.queries.type.SearchFiltersInput
import com.elsavia.apollo.queries.type.SearchPaginationInput
import com.elsavia.apollo.queries.type.SearchSortPreset

/**
 * The non-Optional properties match the variables marked non-null in OPERATION_DOCUMENT, so they
 * must always be given. The Optional ones default to Optional.Absent, which Apollo leaves out of
 * the sent variables. keyword and adsTarget take a nullable type, so Optional.Present(null) sends
 * an explicit null, which is different from leaving the variable out. gridStartOffset is non-null
 * but Optional because the document declares a default of 0. For example, leaving it Absent lets
 * the server use 0 for the offset it passes to items.
 */
data class SearchQuery(
    val keyword: Optional<String?> = Optional.Absent,
    val filters: SearchFiltersInput,
    val sortPreset: SearchSortPreset,
    val pagination: SearchPaginationInput,
    val adsTarget: Optional<ProductsAdTargetInput?> = Optional.Absent,
    val analytics: SearchAnalyticsInput,
    val gridStartOffset: Optional<Int> = Optional.Absent
) : Query<SearchQuery.Data> {
    /**
     * Returns the fixed operation identifier from the companion object. It is the same value for
     * every instance, whatever the variables hold.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Returns the full query text, including every fragment it spreads, so the server gets a
     * document it can run on its own.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Must match the operation name written in the document, here "search".
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Serializes this instance's properties as the operation's variables into the given JSON
     * writer.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this instance and withDefaultValues unchanged to the variables adapter, which
        // decides how Absent values and defaults are written.
        SearchQuery_VariablesAdapter.serializeVariables(writer, this,
            customScalarAdapters, withDefaultValues)
    }

    /**
     * Wraps the Data response adapter with obj() to produce the Adapter<Data> Apollo uses to parse
     * the response's data object.
     */
    override fun adapter(): Adapter<Data> = SearchQuery_ResponseAdapter.Data.obj()

    /**
     * Builds the root of the selection tree as a field named "data" typed by the schema's Query
     * type. The type is written fully qualified because Query in this file means the imported
     * Apollo interface. The children come from SearchQuerySelections.__root and must agree with
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
        com.elsavia.apollo.queries.type.Query.type).selections(SearchQuerySelections.__root)
        .build()

    /**
     * Root of the parsed response. search is non-null, so a response whose search field is null
     * cannot be represented by this type.
     */
    data class Data(
        val search: Search
    ) : Query.Data

    /**
     * Holds the concrete GraphQL type name together with the fields selected through
     * SearchResultFragment. The fragment's fields are read from this same object, not from a
     * nested one.
     */
    data class Search(
        val __typename: String,
        val searchResultFragment: SearchResultFragment
    )

    /**
     * Holds the fixed values shared by every SearchQuery instance and returned by id(), name() and
     * document().
     */
    companion object {
        /**
         * Returned as-is by id(). The value does not depend on the variables, so it is the same
         * for every search.
         */
        const val OPERATION_ID: String =
            "aa005a46d22726ff10f5879db256333032763526b2f17d45d218f0b9e1075548"

        /**
         * Mirrors the name after the query keyword in OPERATION_DOCUMENT and is what name()
         * returns.
         */
        const val OPERATION_NAME: String = "search"

        /**
         * A getter with no backing field, so the raw string is built again on each access. Each
         * ${'$'} inserts a literal dollar sign for GraphQL variable references, which a raw string
         * would otherwise read as a Kotlin template. items hardcodes gridSize: 2 and takes
         * gridStartOffset from the variable, which defaults to 0 in the declaration. Every
         * fragment spread is defined further down in the same string, from product, price and
         * sticker data to ads, filters, facets, page info and search context. A field added here
         * must also be added to the selections and the response adapters, or parsing will not see
         * it.
         */
        val OPERATION_DOCUMENT: String
            get() = """query search(${'$'}keyword: String, ${'$'}filters: SearchFiltersInput!, ${'$'}sortPreset: SearchSortPreset!, ${'$'}pagination: SearchPaginationInput!, ${'$'}adsTarget: ProductsAdTargetInput, ${'$'}analytics: SearchAnalyticsInput!, ${'$'}gridStartOffset: Int! = 0 ) { search(adsTarget: ${'$'}adsTarget, analytics: ${'$'}analytics, filters: ${'$'}filters, sortPreset: ${'$'}sortPreset, keyword: ${'$'}keyword, pagination: ${'$'}pagination) { __typename ...SearchResultFragment } }  fragment SearchCategoryFilterOptionFragment on SearchCategoryFilterOption { slug isSelected name }  fragment SearchFacetFragment on SearchFacet { code isActive title isDisplayable }  fragment SearchBracketFacetRangeFragment on SearchBracketFacetRange { min max }  fragment SearchBracketFacetFragment on SearchBracketFacet { __typename ...SearchFacetFragment range { __typename ...SearchBracketFacetRangeFragment } selectedRange { __typename ...SearchBracketFacetRangeFragment } unit }  fragment SearchChoiceFacetOptionFragment on SearchChoiceFacetOption { code isSelected label }  fragment SearchChoiceFacetOptionColorFragment on SearchChoiceFacetOptionColor { __typename ...SearchChoiceFacetOptionFragment colorHex colorImgUrl }  fragment SearchChoiceFacetOptionSimpleFragment on SearchChoiceFacetOptionSimple { __typename ...SearchChoiceFacetOptionFragment }  fragment SearchChoiceFacetOptionRatingFragment on SearchChoiceFacetOptionRating { __typename ...SearchChoiceFacetOptionFragment rating }  fragment SearchChoiceFacetFragment on SearchChoiceFacet { __typename ...SearchFacetFragment options { __typename ... on SearchChoiceFacetOptionColor { __typename ...SearchChoiceFacetOptionColorFragment } ... on SearchChoiceFacetOptionSimple { __typename ...SearchChoiceFacetOptionSimpleFragment } ... on SearchChoiceFacetOptionRating { __typename ...SearchChoiceFacetOptionRatingFragment } } isMultiple isOptionsSearchingEnabled }  fragment SearchActiveFiltersFragment on SearchActiveFilters { category { __typename ...SearchCategoryFilterOptionFragment } facets { __typename ... on SearchBracketFacet { __typename ...SearchBracketFacetFragment } ... on SearchChoiceFacet { __typename ...SearchChoiceFacetFragment } } }  fragment SearchFiltersFragment on SearchFilters { categories { __typename ...SearchCategoryFilterOptionFragment } facets { __typename ... on SearchBracketFacet { __typename ...SearchBracketFacetFragment } ... on SearchChoiceFacet { __typename ...SearchChoiceFacetFragment } } }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ProductConditionFragment on ProductCondition { description id label state }  fragment MerchantOfferFragment on MerchantOffer { offerCondition { __typename ...ProductConditionFragment } offerId isMarketPlace }  fragment AmountFragment on Amount { value currencyCode }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } strikeoutTaxFree { __typename ...AmountFragment } rate }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } priceType newPrice { __typename ...AmountFragment } }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } videos }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment label urlSticker lines }  fragment ProductFlapStickerFragment on FlapSticker { backgroundColor code endDate startDate text textColor url }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { label level }  fragment ProductLightFragment on Product { elsaviaProductId name { __typename ...ProductNameFragment } merchants { __typename ...MerchantOfferFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId flapStickers { __typename ...ProductFlapStickerFragment } breadcrumb { __typename ...ProductBreadcrumbFragment } }  fragment SearchItemProductFragment on SearchItemProduct { product { __typename ...ProductLightFragment } size }  fragment ProductsAdImageMediaFragment on ProductsAdImageMedia { redirectUrl url }  fragment ProductsAdVideoMediaFragment on ProductsAdVideoMedia { mimeType url }  fragment MultiProductsAdContentFragment on MultiProductsAdContent { format media { __typename ... on ProductsAdImageMedia { __typename ...ProductsAdImageMediaFragment } ... on ProductsAdVideoMedia { __typename ...ProductsAdVideoMediaFragment } } products { __typename ...ProductLightFragment } }  fragment ProductAndSuggestionsAdContentFragment on ProductAndSuggestionsAdContent { media { __typename ... on ProductsAdImageMedia { __typename ...ProductsAdImageMediaFragment } ... on ProductsAdVideoMedia { __typename ...ProductsAdVideoMediaFragment } } product { __typename ...ProductLightFragment } suggestedProducts { __typename ...ProductLightFragment } }  fragment SimpleProductAdContentFragment on SimpleProductAdContent { product { __typename ...ProductLightFragment } }  fragment ProductsAdContentFragment on ProductsAdContent { __typename ...MultiProductsAdContentFragment ...ProductAndSuggestionsAdContentFragment ...SimpleProductAdContentFragment }  fragment ProductsAdKaminoTrackingFragment on ProductsAdKaminoTracking { clickedUrl loadedUrl videoPlayedUrl viewDurationUrl viewedUrl }  fragment ProductsAdFragment on ProductsAd { advertiserName brandName content { __typename ...ProductsAdContentFragment } kaminoTracking { __typename ...ProductsAdKaminoTrackingFragment } paidBy isDsaApplicable }  fragment SearchItemProductAdFragment on SearchItemProductAd { productAd { __typename ...ProductsAdFragment } size }  fragment SearchPageInfoFragment on SearchPageInfo { hasNextPage nbProducts nbProductsPerPage page totalNbProducts }  fragment SubSubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl }  fragment SubCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubSubCategoryFragment } }  fragment SearchCategoryFragment on SearchCategory { id imageUrl label siteUrlPathSlug redirectionUrl subCategories { __typename ...SubCategoryFragment } }  fragment SearchContextCategoryDetailsFragment on SearchContextCategoryDetails { category hierarchy { __typename ...SearchCategoryFragment } }  fragment SearchContextOpecoDetailsFragment on SearchContextOpecoDetails { opeco }  fragment SearchContextFragment on SearchContext { details { __typename ... on SearchContextCategoryDetails { __typename ...SearchContextCategoryDetailsFragment } ... on SearchContextOpecoDetails { __typename ...SearchContextOpecoDetailsFragment } } kind title }  fragment SearchResultFragment on SearchResult { activeFilters { __typename ...SearchActiveFiltersFragment } keyword externalRedirection { __typename ... on SearchExternalRedirectionWebview { uri } } filters { __typename ...SearchFiltersFragment } items(gridSize: 2, gridStartOffset: ${'$'}gridStartOffset) { __typename size ... on SearchItemProduct { __typename ...SearchItemProductFragment } ... on SearchItemProductAd { __typename ...SearchItemProductAdFragment } } pageInfo { __typename ...SearchPageInfoFragment } context { __typename ...SearchContextFragment } searchId searchTargetedIndexName activeSortPreset sortPresets }"""
    }
}
