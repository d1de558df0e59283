/*
 * Describes the findRecommendations GraphQL query, which takes one optional RecommendationInput
 * variable and returns a list of recommendation widgets with their products. Data flows out
 * through serializeVariables, which hands this object to the variables adapter. Apollo then sends
 * the document text, and the response adapter decodes the JSON reply into Data. rootField()
 * exposes the selection tree under the Query type so Apollo can walk the selected fields. Equality
 * and copying come from the data class, so two queries with the same input compare equal.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FindRecommendationsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FindRecommendationsQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment
import com.elsavia.catalog.models.graphql.selections.FindRecommendationsQuerySelections
import com.elsavia.catalog.models.graphql.type.RecommendationInput

/**
 * Apollo's Optional separates Absent, which leaves the variable out of the request, from
 * Present(null), which sends an explicit null. With the default, the server sees no
 * recommendationInput at all.
 */
data class FindRecommendationsQuery(
  val recommendationInput: Optional<RecommendationInput?> = Optional.Absent
) : Query<FindRecommendationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this so the adapter can read recommendationInput and write it under the name declared
   * in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FindRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FindRecommendationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(FindRecommendationsQuerySelections.root).build()


  /**
   * The list type is non-null, so a reply always yields a list (possibly empty) rather than null.
   */
  data class Data(
    val findRecommendations: List<FindRecommendation>
  ) : Query.Data

  /**
   * Each element pairs the __typename selected in the document with the fields of
   * RecommendationsFragment: the widget id and title plus its products.
   */
  data class FindRecommendation(
    val __typename: String,
    val recommendationsFragment: RecommendationsFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "74642b1f11fc904762cb2d284b5d751fe3f0388395b45daf0239558dfd046e39"

    /**
     * The dollar signs are escaped so Kotlin keeps $recommendationInput as literal text instead of
     * a string template. The variable is declared without "!", which matches the nullable,
     * optional Kotlin property.
     */
    const val OPERATION_DOCUMENT: String =
        "query findRecommendations(\$recommendationInput: RecommendationInput) { findRecommendations(recommendationInput: \$recommendationInput) { __typename ...RecommendationsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }  fragment ProductRecommendationsFragment on Product { __typename ...ProductSummaryFragment price { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } }  fragment RecommendationsFragment on MerchProductRecommendation { widget { id title } products { __typename ...ProductRecommendationsFragment } }"

    /**
     * Must match the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "findRecommendations"
  }
}
