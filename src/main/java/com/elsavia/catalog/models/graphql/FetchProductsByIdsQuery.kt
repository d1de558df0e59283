/*
 * Describes a GraphQL query that fetches several products in one request from a list of product
 * ids, for an Apollo client. Apollo takes the operation's identity from the companion constants
 * through id(), document() and name(). It serializes productIds through the variables adapter and
 * parses the reply into Data through adapter(). Each returned entry wraps the same ProductFragment
 * selection as the single-product query, so both queries yield products of the same shape.
 * rootField() supplies the selection tree, starting at the Query type, for the normalized cache.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchProductsByIdsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchProductsByIdsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ProductFragment
import com.elsavia.catalog.models.graphql.selections.FetchProductsByIdsQuerySelections

/**
 * Récupère plusieurs produits avec les productIds fournis
 */
public data class FetchProductsByIdsQuery(
  public val productIds: Optional<List<String>?> = Optional.Absent,
) : Query<FetchProductsByIdsQuery.Data> {
  /**
   * Returns OPERATION_ID, which differs from the id of FetchProductByIdQuery because each
   * operation has its own identifier.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * productIds defaults to Optional.Absent. Apollo's Optional keeps an omitted variable apart from
   * one given as Optional.Present(null), and the document accepts both because [String!] is
   * nullable. Ids inside a supplied list may not be null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchProductsByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds Data from the JSON object found under the response's data key.
   */
  override fun adapter(): Adapter<Data> =
      FetchProductsByIdsQuery_ResponseAdapter.Data.obj()

  /**
   * Must stay in step with OPERATION_DOCUMENT, since the cache follows
   * FetchProductsByIdsQuerySelections.root and not the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(FetchProductsByIdsQuerySelections.root)
      .build()

  /**
   * Both levels are nullable: the whole list may be null, and any single entry may be null on its
   * own, so callers must handle both cases.
   */
  public data class Data(
    public val findProductsByIds: List<FindProductsById?>?,
  ) : Query.Data

  /**
   * Holds one product entry: __typename taken from the JSON object, plus the ProductFragment
   * fields parsed from that same object.
   */
  public data class FindProductsById(
    public val __typename: String,
    public val productFragment: ProductFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f5e056148e3d487fc18fadf206325426488aaf65b28db0d8dc6f5ff89d70e4c6"

    /**
     * Uses the same fragment definitions as FetchProductByIdQuery's document, and only the
     * operation line, its variable and its root field differ. A change to a fragment must
     * therefore be made in both strings.
     */
    public const val OPERATION_DOCUMENT: String =
        "query fetchProductsByIds(${'$'}productIds: [String!]) { findProductsByIds(productIds: ${'$'}productIds) { __typename ...ProductFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }  fragment ServiceFragment on ServiceInterface { offerId label longDescription sellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } } shortDescription }  fragment ProductFragment on Product { __typename ...ProductSummaryFragment isVirtual description recommendations { widgetId type } notices europeanProductFiche productFiche pictos characteristicsGroups { code label details { code displayValue label value } } media { videos energeticArrow reparability { image pdf } } services { serviceCategories { __typename ... on InsuranceServiceCategory { code values { __typename ...ServiceFragment duration } } ... on WarrantyServiceCategory { code values { __typename ...ServiceFragment duration } legalWarranty { duration includeMovement } } } } }"

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "fetchProductsByIds"
  }
}
