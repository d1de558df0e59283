/*
 * Defines the GraphQL query that fetches the homepage brand product ads for one
 * `ProductsAdTargetInput`, in the Apollo Kotlin `Query` form. The `target` field is the query's
 * only variable, and `serializeVariables` writes it out through the generated variables adapter.
 * `adapter()` parses the response into `Data`, and `rootField()` describes the same selection tree
 * as a `CompiledField`. `id()`, `document()` and `name()` return the companion constants, so those
 * three values must describe the same operation.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomeBrandsProductsAdsQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetHomeBrandsProductsAdsQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment
import com.elsavia.apollo.queries.selections.GetHomeBrandsProductsAdsQuerySelections
import com.elsavia.apollo.queries.type.ProductsAdTargetInput

/**
 * Being a data class, two instances are equal and hash alike exactly when their `target` values
 * are equal.
 */
data class GetHomeBrandsProductsAdsQuery(
  val target: ProductsAdTargetInput
) : Query<GetHomeBrandsProductsAdsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // Writes `target` as the JSON variables object, passing on the scalar adapters and the
    // `withDefaultValues` flag unchanged.
    GetHomeBrandsProductsAdsQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * `obj()` wraps the generated `Data` adapter so it reads and writes a JSON object, which is the
   * shape of the response's `data` member.
   */
  public override fun adapter(): Adapter<Data> =
      GetHomeBrandsProductsAdsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" of the schema's `Query` type, with the generated selections
   * for this operation under it, so the response tree can be walked without the text document.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  ).selections(
  GetHomeBrandsProductsAdsQuerySelections.__root
  ).build()

  /**
   * Neither the list nor its elements are nullable, matching `homepageBrandsProductsAds` in the
   * document, which has no nullable marker on the Kotlin side.
   */
  data class Data(
    val homepageBrandsProductsAds: List<HomepageBrandsProductsAd>
  ) : Query.Data

  /**
   * Holds the `__typename` plus the fields of `...ProductsMastheadAdFragment`, grouped into one
   * fragment object as in the selection `{ __typename ...ProductsMastheadAdFragment }`.
   */
  data class HomepageBrandsProductsAd(
    val __typename: String,
    val productsMastheadAdFragment: ProductsMastheadAdFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "9eed1906e8010b80743f6256015aeefc499d3b0e5250f28da63a2f42353dccf2"

    /**
     * `${'$'}` yields a literal dollar sign, since a bare `$target` would be read as a Kotlin
     * string template. The text carries the query plus every fragment it uses, directly or through
     * nested fragments, because the server needs each definition in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getHomeBrandsProductsAds(${'$'}target: ProductsAdTargetInput!) { homepageBrandsProductsAds(target: ${'$'}target) { __typename ...ProductsMastheadAdFragment } }  fragment ProductsAdImageMediaFragment on ProductsAdImageMedia { redirectUrl url }  fragment ProductsAdVideoMediaFragment on ProductsAdVideoMedia { mimeType url }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ProductConditionFragment on ProductCondition { description id label state }  fragment MerchantOfferFragment on MerchantOffer { offerCondition { __typename ...ProductConditionFragment } offerId isMarketPlace }  fragment AmountFragment on Amount { value currencyCode }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } strikeoutTaxFree { __typename ...AmountFragment } rate }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } priceType newPrice { __typename ...AmountFragment } }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } videos }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment label urlSticker lines }  fragment ProductFlapStickerFragment on FlapSticker { backgroundColor code endDate startDate text textColor url }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { label level }  fragment ProductLightFragment on Product { elsaviaProductId name { __typename ...ProductNameFragment } merchants { __typename ...MerchantOfferFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId flapStickers { __typename ...ProductFlapStickerFragment } breadcrumb { __typename ...ProductBreadcrumbFragment } }  fragment ProductsMastheadAdContentFragment on ProductsMastheadAdContent { coverImage { __typename ...ProductsAdImageMediaFragment } foregroundVideo { __typename ...ProductsAdVideoMediaFragment } products { __typename ...ProductLightFragment } }  fragment ProductsAdKaminoTrackingFragment on ProductsAdKaminoTracking { clickedUrl loadedUrl videoPlayedUrl viewDurationUrl viewedUrl }  fragment ProductsMastheadAdFragment on ProductsAd { advertiserName brandName content { __typename ...ProductsMastheadAdContentFragment } kaminoTracking { __typename ...ProductsAdKaminoTrackingFragment } paidBy isDsaApplicable }"

    /**
     * Must equal the operation name written after `query` in `OPERATION_DOCUMENT`.
     */
    const val OPERATION_NAME: String = "getHomeBrandsProductsAds"
  }
}
