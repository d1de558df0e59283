/*
 * Describes one GraphQL query that fetches products for a list of id strings, in the form Apollo's
 * runtime expects of a Query. The client gets the operation text, name and id from the companion
 * constants. It writes productIds through the variables adapter and parses the reply with the
 * response adapter into Data, where each entry carries a typename and a ProductBaseFragment.
 * rootField gives the same selections as a compiled tree under the data field of the schema's
 * Query type.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindProductsByIdsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindProductsByIdsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ProductBaseFragment

/**
 * Equality and hashCode come from productIds and follow list order, so listOf("a","b") and
 * listOf("b","a") make two unequal queries.
 */
data class FindProductsByIdsQuery(
  val productIds: List<String>
) : Query<FindProductsByIdsQuery.Data> {

  companion object {
    /**
     * Returned unchanged by id(). It is kept apart from the query text that document() returns,
     * and both belong to this one operation.
     */
    const val OPERATION_ID: String = "f779d1cb8fa0056e0a70b53daaf22bd16fa5f0c9a0333daaf47113fa837b5ca1"

    /**
     * A getter, but it only returns one string literal, so every call gives the same text. After
     * the query comes the definition of every fragment it spreads, directly or through other
     * fragments, because a GraphQL document must define each fragment it uses. Dropping one, such
     * as AmountFragment, which many other fragments spread, would make the whole document invalid.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FindProductsByIds(${'$'}productIds: [String!]!) { findProductsByIds(productIds: ${'$'}productIds) { __typename ...ProductBaseFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ReparabilityFragment on Reparability { image pdf }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaProductFragment on MediaProduct { images videos energeticArrow reparability { __typename ...ReparabilityFragment } durability { __typename ...DurabilityFragment } }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } rate }  fragment PriceMeasureFragment on PriceMeasure { price { __typename ...AmountFragment } unit }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } pricePerUnitOfMeasure { __typename ...PriceMeasureFragment } priceType newPrice { __typename ...AmountFragment } }  fragment TaxFragment on Tax { privateCopy { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } ecoPartDEEE { __typename ...AmountFragment } }  fragment KeyPointFragment on KeyPoint { keyPoints advantage }  fragment CharacteristicDetailsFragment on CharacteristicDetails { label code value displayValue }  fragment CharacteristicsGroupFragment on CharacteristicsGroup { label code details { __typename ...CharacteristicDetailsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment OfferComplianceFragment on OfferCompliance { subtitle title value }  fragment MerchantOfferFragment on MerchantOffer { offerId merchantLabel merchantSlug isMarketPlace isB2L warranty isEligibleBuyback merchantGrade offerCompliance { __typename ...OfferComplianceFragment } offerCondition { __typename ...ProductConditionFragment } offerPrice { __typename ...PriceFragment } offerTax { __typename ...TaxFragment } buyable { __typename ...BuyableFragment } }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment title label urlSticker lines }  fragment FlapStickerFragment on FlapSticker { __typename ...GenericStickerFragment backgroundColor textColor text }  fragment ProductRecommendationFragment on ProductRecommendation { type widgetId }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { level siteUrlPathSlug label }  fragment SpecialMentionFragment on SpecialMention { specialMentionType imgUrl lines }  fragment OtherOffersCountFragment on OtherOffersCount { lowestAmount { __typename ...AmountFragment } numberOfOffers }  fragment ProductDocumentFragment on ProductDocument { documentType documentUrl }  fragment ProductDeliveryPromisesMetadataFragment on ProductDeliveryPromisesMetadata { deliveryContextInfo { isGiftCardDematerialized } deliveryDateEstimateInfo { estimatedDateReason isEstimatedDate } }  fragment SimulatedLoyaltyGain on ProductSimulatedLoyaltyGain { amount { __typename ...AmountFragment } withProgram }  fragment ProductBaseFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } stickers { __typename ...StickerFragment } flapStickers { __typename ...FlapStickerFragment } recommendations { __typename ...ProductRecommendationFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber specialMentions { __typename ...SpecialMentionFragment } otherOffersCount { __typename ...OtherOffersCountFragment } productCategoryId documents { __typename ...ProductDocumentFragment } deliveryPromisesMetadata { __typename ...ProductDeliveryPromisesMetadataFragment } simulatedLoyaltyGain { __typename ...SimulatedLoyaltyGain } }"

    /**
     * Matches the name written after the query keyword in the document text.
     */
    const val OPERATION_NAME: String = "FindProductsByIds"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance to the generated variables adapter so that productIds is written.
    // withDefaultValues is forwarded as received.
    FindProductsByIdsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads the JSON object that holds the data fields.
   */
  override fun adapter(): Adapter<Data> = FindProductsByIdsQuery_ResponseAdapter.Data.obj()

  /**
   * The field name "data" and the Query type match the top level of a GraphQL response. The
   * selections object has to list the same fields as the document text, because the two describe
   * the same operation in different forms.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  )
    .selections(com.elsavia.data.models.graphql.selections.FindProductsByIdsQuerySelections.__root)
    .build()

  /**
   * Both the list and its entries are nullable, so callers must handle a missing field and null
   * items separately. For example, a response of [product, null] gives a two-element list whose
   * second entry is null.
   */
  data class Data(
    val findProductsByIds: List<FindProductsById?>?
  ) : Query.Data

  /**
   * Each entry asks for __typename before spreading ProductBaseFragment, which holds all product
   * fields. The fragment has a non-null type here, so every non-null entry must carry it.
   */
  data class FindProductsById(
    val __typename: String,
    val productBaseFragment: ProductBaseFragment
  )
}
