/*
 * Describes the FindInStoreRecommendations GraphQL query for the Apollo client. It holds the one
 * recommendationInput variable, supplies the query text, name and id constants, and hands JSON
 * work in both directions to matching adapters. When the query runs, serializeVariables writes the
 * variable and the server answers the findRecommendations selection. adapter() then parses that
 * reply into Data: a list of FindRecommendation entries, each with its __typename and an
 * InStoreRecommendationsFragment. rootField() ties the same selections to the root Query type so
 * the reply can be walked field by field.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindInStoreRecommendationsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindInStoreRecommendationsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment
import com.elsavia.catalog.models.graphql.selections.FindInStoreRecommendationsQuerySelections
import com.elsavia.catalog.models.graphql.type.RecommendationInput
import java.io.IOException

@Suppress("unused", "ClassName")
data class FindInStoreRecommendationsQuery(
  val recommendationInput: RecommendationInput
) : Query<FindInStoreRecommendationsQuery.Data> {

  /**
   * Returns the fixed OPERATION_ID constant, so every instance gives the same id whatever
   * recommendationInput holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes the recommendationInput property of this instance. Any new
    // constructor variable has to be handled there too, or it never reaches the server.
    FindInStoreRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the reply as a JSON object rather than a bare
   * value.
   */
  override fun adapter(): Adapter<Data> = FindInStoreRecommendationsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type. Its selections must match
   * OPERATION_DOCUMENT, or the parsed shape and the requested shape diverge.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.elsavia.catalog.models.graphql.type.Query.type
  )
  .selections(FindInStoreRecommendationsQuerySelections.root)
  .build()

  /**
   * The list type is non-null, so an answer with no recommendations gives an empty list rather
   * than null.
   */
  data class Data(
    val findRecommendations: List<FindRecommendation>
  ) : Query.Data

  /**
   * __typename is kept beside the fragment data because the fragment applies to the
   * MerchProductRecommendation type named in the document.
   */
  data class FindRecommendation(
    val __typename: String,
    val inStoreRecommendationsFragment: InStoreRecommendationsFragment
  )

  public companion object {
    const val OPERATION_ID: String =
        "57f2cc0ea4e47bfa43b86474a4211e2063d418a3a3df51a1755d13a684b1d856"

    const val OPERATION_NAME: String = "FindInStoreRecommendations"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so the text reads
     * $recommendationInput. The document also defines every fragment reached from
     * InStoreRecommendationsFragment, through ProductInStoreFragment, ProductFragment and
     * ProductSummaryFragment, down to AmountFragment. A fragment spread with no matching
     * definition makes the document invalid.
     */
    const val OPERATION_DOCUMENT: String =
        "query FindInStoreRecommendations(${'$'}recommendationInput: RecommendationInput!) { findRecommendations(recommendationInput: ${'$'}recommendationInput) { __typename ...InStoreRecommendationsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }  fragment ServiceFragment on ServiceInterface { offerId label longDescription sellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } } shortDescription }  fragment ProductFragment on Product { __typename ...ProductSummaryFragment isVirtual description recommendations { widgetId type } notices europeanProductFiche productFiche pictos characteristicsGroups { code label details { code displayValue label value } } media { videos energeticArrow reparability { image pdf } } services { serviceCategories { __typename ... on InsuranceServiceCategory { code values { __typename ...ServiceFragment duration } } ... on WarrantyServiceCategory { code values { __typename ...ServiceFragment duration } legalWarranty { duration includeMovement } } } } }  fragment ProductInStoreFragment on Product { __typename ...ProductFragment stock stockAvailability price { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } }  fragment InStoreRecommendationsFragment on MerchProductRecommendation { widget { id title } products { __typename ...ProductInStoreFragment } }"
  }
}
