/*
 * Describes a GraphQL query that asks the server to compare the products behind a list of offer
 * ids, and gives typed shapes for the reply. The Apollo runtime reads id, document and name to
 * identify and send the operation. It calls serializeVariables to write offerIds as JSON, then
 * uses adapter and rootField to parse the response into Data. Data holds one CompareProduct per
 * element of compareProducts, each with its __typename and the fields of
 * ProductComparisonFragment.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.CompareProductsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.CompareProductsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment
import com.elsavia.catalog.models.graphql.selections.CompareProductsQuerySelections

/**
 * offerIds is the only variable, and it is declared [String!]! in the document, so neither the
 * list nor any element may be null, which matches List<String>. Because this is a data class, two
 * queries with equal lists compare equal.
 */
data class CompareProductsQuery(
  val offerIds: List<String>,
) : Query<CompareProductsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All variable writing is handed to the variables adapter, which reads offerIds from this
    // instance.
    CompareProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = CompareProductsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. Its selections come from
   * CompareProductsQuerySelections.root, which lists the fields expected in the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(
    selections = CompareProductsQuerySelections.root
  ).build()

  data class Data(
    val compareProducts: List<CompareProduct>,
  ) : Query.Data

  /**
   * __typename is kept beside the fragment because the document asks for __typename before
   * spreading ProductComparisonFragment on each compareProducts entry.
   */
  data class CompareProduct(
    val __typename: String,
    val productComparisonFragment: ProductComparisonFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "f96433d58a41479cde61c759b1deecb817663fefd5293519494ffaec0e41ac8a"

    /**
     * ${'$'} yields a literal dollar sign, so Kotlin does not read $offerIds as a string template.
     * Every fragment that is spread, including nested ones such as ProductSummaryFragment and
     * ServiceFragment inside ProductFragment, is defined in this same string, so the server
     * receives one complete document.
     */
    const val OPERATION_DOCUMENT: String =
        "query compareProducts(${'$'}offerIds: [String!]!) { compareProducts(offerIds: ${'$'}offerIds) { __typename ...ProductComparisonFragment } }  fragment PropertyComparisonFragment on PropertyComparison { displayValue label }  fragment ComparatorFragment on Comparator { label properties { __typename ...PropertyComparisonFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }  fragment ServiceFragment on ServiceInterface { offerId label longDescription sellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } } shortDescription }  fragment ProductFragment on Product { __typename ...ProductSummaryFragment isVirtual description recommendations { widgetId type } notices europeanProductFiche productFiche pictos characteristicsGroups { code label details { code displayValue label value } } media { videos energeticArrow reparability { image pdf } } services { serviceCategories { __typename ... on InsuranceServiceCategory { code values { __typename ...ServiceFragment duration } } ... on WarrantyServiceCategory { code values { __typename ...ServiceFragment duration } legalWarranty { duration includeMovement } } } } }  fragment ProductComparisonFragment on ProductComparison { comparators { __typename ...ComparatorFragment } product { __typename ...ProductFragment } }"

    /**
     * This value equals the operation name that follows "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "compareProducts"
  }
}
