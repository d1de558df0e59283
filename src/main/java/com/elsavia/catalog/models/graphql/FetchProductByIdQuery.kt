/*
 * Describes one GraphQL query that fetches a single product by its productId, for use with an
 * Apollo client. The client takes the operation's identity from id(), document() and name(), which
 * return the companion object's constants. It writes productId as the query variables through
 * serializeVariables, and adapter() turns the response into Data. rootField() gives the selection
 * tree that starts at the Query type, which Apollo's normalized cache follows. The result holds at
 * most one product, and all of its fields come from ProductFragment.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchProductByIdQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchProductByIdQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ProductFragment
import com.elsavia.catalog.models.graphql.selections.FetchProductByIdQuerySelections

/**
 * Récupère un produit avec le productId fourni
 */
public data class FetchProductByIdQuery(
  public val productId: String,
) : Query<FetchProductByIdQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, which Apollo can send instead of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The text includes every fragment it spreads, so the server can run it as one self-contained
   * document.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares productId as String!, so the variables object must always carry a
   * non-null value for it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FetchProductByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object and builds Data from its fields.
   */
  override fun adapter(): Adapter<Data> = FetchProductByIdQuery_ResponseAdapter.Data.obj()

  /**
   * The selections in FetchProductByIdQuerySelections.root should describe the same fields as
   * OPERATION_DOCUMENT, because cache reads and writes follow this tree rather than the query
   * text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(FetchProductByIdQuerySelections.root)
      .build()

  /**
   * findProductById is nullable, so callers must handle a response that carries no product.
   */
  public data class Data(
    public val findProductById: FindProductById?,
  ) : Query.Data

  /**
   * Both properties are read from the same JSON object. __typename names the concrete type, and
   * productFragment holds every field that ProductFragment selects, including the fields of the
   * fragments it spreads.
   */
  public data class FindProductById(
    public val __typename: String,
    public val productFragment: ProductFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "a26afad75c4f04e25133142159d1b4b2daedce2b3c333c814d53cd43f1d0c025"

    /**
     * The ${'$'} form puts a literal dollar sign into the Kotlin string, which gives the GraphQL
     * variable syntax for productId.
     */
    public const val OPERATION_DOCUMENT: String =
        "query fetchProductById(${'$'}productId: String!) { findProductById(productId: ${'$'}productId) { __typename ...ProductFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }  fragment ServiceFragment on ServiceInterface { offerId label longDescription sellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } } shortDescription }  fragment ProductFragment on Product { __typename ...ProductSummaryFragment isVirtual description recommendations { widgetId type } notices europeanProductFiche productFiche pictos characteristicsGroups { code label details { code displayValue label value } } media { videos energeticArrow reparability { image pdf } } services { serviceCategories { __typename ... on InsuranceServiceCategory { code values { __typename ...ServiceFragment duration } } ... on WarrantyServiceCategory { code values { __typename ...ServiceFragment duration } legalWarranty { duration includeMovement } } } } }"

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "fetchProductById"
  }
}
