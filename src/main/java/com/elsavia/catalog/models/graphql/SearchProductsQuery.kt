/*
 * Describes a GraphQL product search for the Apollo runtime: an operation with optional range and
 * filter variables, plus the nested data classes its reply is read into. The query object gives
 * Apollo the operation id, text and name, writes its variables through the variables adapter, and
 * reads the JSON reply into Data through the response adapter. Facets come back as a mixed list:
 * each Facet has __typename and one nullable field per inline fragment, filled according to the
 * concrete type. Products reuse ProductSummaryFragment.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.SearchProductsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.SearchProductsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment
import com.elsavia.catalog.models.graphql.selections.SearchProductsQuerySelections
import com.elsavia.catalog.models.graphql.type.AggregationType
import com.elsavia.catalog.models.graphql.type.ChoicesFacetLayout
import com.elsavia.catalog.models.graphql.type.SearchProductsFilter
import com.elsavia.catalog.models.graphql.type.SearchRangeFilter

/**
 * In Apollo, Optional.Absent leaves a variable out of the request entirely, while
 * Optional.Present(null) sends an explicit null, so the defaults send neither range nor filter.
 */
data class SearchProductsQuery(
  val range: Optional<SearchRangeFilter?> = Optional.Absent,
  val searchProductsFilter: Optional<SearchProductsFilter?> =
      Optional.Absent
) : Query<SearchProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * obj() wraps the adapter so it reads Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = SearchProductsQuery_ResponseAdapter.Data.obj()

  /**
   * Serializes range and searchProductsFilter, honouring the Absent/Present distinction above.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SearchProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The schema type is written out in full because the plain name Query here refers to Apollo's
   * imported interface.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.elsavia.catalog.models.graphql.type.Query.type)
          .selections(selections = SearchProductsQuerySelections.root)
          .build()

  data class Data(
    val searchProducts: SearchProducts?
  ) : Query.Data

  /**
   * The paging counters are non-null, while the lists and their elements may each be null, so
   * callers must check both levels.
   */
  data class SearchProducts(
    val facets: List<Facet?>?,
    val products: List<Product?>?,
    val sort: String?,
    val sorts: List<Sort?>?,
    val actualPage: Int,
    val numberPages: Int,
    val totalResults: Int,
    val alternateContent: String?
  )

  data class Facet(
    val __typename: String,
    val onBracketFacet: OnBracketFacet?,
    val onChoicesFacet: OnChoicesFacet?,
    val onColorsFacet: OnColorsFacet?
  )

  /**
   * min and max are the integer bounds the server reports for a bracket facet.
   */
  data class OnBracketFacet(
    val code: String,
    val title: String,
    val min: Int,
    val max: Int
  )

  data class OnChoicesFacet(
    val aggregationType: AggregationType?,
    val code: String,
    val title: String,
    val multiple: Boolean,
    val layout: ChoicesFacetLayout,
    val values: List<Value>
  )

  data class Value(
    val code: String,
    val label: String
  )

  data class OnColorsFacet(
    val aggregationType: AggregationType?,
    val code: String,
    val title: String,
    val multiple: Boolean,
    val values: List<Value1>
  )

  /**
   * Colour facet values carry extra nullable color and url fields, so they need a class separate
   * from Value.
   */
  data class Value1(
    val code: String,
    val label: String,
    val color: String?,
    val url: String?
  )

  /**
   * Fragment fields stay nested under productSummaryFragment and are not copied onto Product.
   */
  data class Product(
    val __typename: String,
    val productSummaryFragment: ProductSummaryFragment
  )

  data class Sort(
    val field: String?,
    val label: String?
  )

  companion object {
    /**
     * id() returns this identifier, so the runtime can refer to the operation without sending its
     * full text.
     */
    const val OPERATION_ID: String =
        "48e6dd66a6624ffa7a8cabff6e4886810e0c456e10c53e4c2b237a0e97aaf84d"

    /**
     * The ${'$'} escape puts a literal dollar sign into the string, keeping the GraphQL variables
     * out of Kotlin templates. Every fragment reached from ProductSummaryFragment is defined in
     * the same text, because the server needs them all there.
     */
    const val OPERATION_DOCUMENT: String =
        "query searchProducts(${'$'}range: SearchRangeFilter, ${'$'}searchProductsFilter: SearchProductsFilter) { searchProducts(range: ${'$'}range, searchProductsFilter: ${'$'}searchProductsFilter) { facets { __typename ... on BracketFacet { code title min max } ... on ChoicesFacet { aggregationType code title multiple layout values { code label } } ... on ColorsFacet { aggregationType code title multiple values { code label color url } } } products { __typename ...ProductSummaryFragment } sort sorts { field label } actualPage numberPages totalResults alternateContent } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }"

    /**
     * Must match the operation name inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "searchProducts"
  }
}
