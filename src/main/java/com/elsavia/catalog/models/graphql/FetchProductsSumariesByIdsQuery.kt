/*
 * Describes a GraphQL query that fetches product summaries for a list of product ids. It bundles
 * the operation text, its id and name, the variable writer and the response adapter. A client
 * writes productIds through serializeVariables, sends document() or id(), and reads the JSON reply
 * through adapter() into Data. Each returned product carries its __typename plus a
 * ProductSummaryFragment read from the same object. rootField() exposes the selection tree under a
 * field named data, typed as the schema Query.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchProductsSumariesByIdsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchProductsSumariesByIdsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment

/**
 * productIds defaults to Optional.Absent, which is a different value from Optional.Present(null).
 * The document declares the variable as [String!] without a bang, so the list itself may be absent
 * or null, but each id inside it must be non-null.
 */
data class FetchProductsSumariesByIdsQuery(
  val productIds: Optional<List<String>?> = Optional.Absent,
) : Query<FetchProductsSumariesByIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchProductsSumariesByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FetchProductsSumariesByIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  )
      .selections(com.elsavia.catalog.models.graphql.selections.FetchProductsSumariesByIdsQuerySelections.root)
      .build()

  /**
   * Both the list and each entry are nullable, so callers must handle a null list as well as null
   * products within it.
   */
  data class Data(
    val findProductsByIds: List<FindProductsById?>?,
  ) : Query.Data

  /**
   * __typename is read here because the document requests it beside ...ProductSummaryFragment on
   * the same object.
   */
  data class FindProductsById(
    val __typename: String,
    val productSummaryFragment: ProductSummaryFragment,
  )

  companion object {
    /**
     * The text carries every fragment that ProductSummaryFragment spreads (Buyable,
     * ProductCondition, Amount), so the server can resolve them. Any change to a selection must
     * stay in step with the response adapter and fragment classes, which read exactly these
     * fields.
     */
    const val OPERATION_DOCUMENT: String =
        "query fetchProductsSumariesByIds(${'$'}productIds: [String!]) { findProductsByIds(productIds: ${'$'}productIds) { __typename ...ProductSummaryFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }"

    const val OPERATION_ID: String = "4f4f76c94126458eecc35135ec00853c83f736d9875acf8158e41c1982eca486"

    const val OPERATION_NAME: String = "fetchProductsSumariesByIds"
  }
}
