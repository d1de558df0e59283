/*
 * Describes a single GraphQL read that looks up one product by product and site identifiers and
 * delivers the result as typed Kotlin objects through Apollo. The query class holds the two
 * variables and, through the Query interface, hands Apollo everything it needs: the operation
 * text, its name and identifier, a writer for the variables and a reader for the response. On a
 * request, Apollo serializes productId and siteId through the variables adapter, sends the
 * document, then decodes the JSON "data" object through the response adapter into Data and
 * FindProductById. The companion object keeps the three constant values shared by every instance.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindProductInStoreQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindProductInStoreQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ProductInStoreFragment
import com.elsavia.data.models.graphql.selections.FindProductInStoreQuerySelections

/**
 * Data class, so two queries with equal productId and siteId compare and hash as equal; both
 * values are bound to non-null String! variables in the document, so neither can be omitted.
 */
data class FindProductInStoreQuery(
    val productId: String,
    val siteId: String
) : Query<FindProductInStoreQuery.Data> {
    /**
     * Returns the fixed identifier from the companion object; it is the same for every instance,
     * whatever the variable values.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Returns the full query text, including every fragment definition the query spreads.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name declared after the query keyword in OPERATION_DOCUMENT.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Called by Apollo while building a request; it writes this query's variables into the JSON
     * writer it is given.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Delegates to the variables adapter, which reads productId and siteId from this instance;
        // customScalarAdapters and withDefaultValues are passed on unchanged.
        FindProductInStoreQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the Data adapter so it reads a JSON object, which is the shape of the response's
     * "data" member.
     */
    override fun adapter(): Adapter<Data> = FindProductInStoreQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the response root as a field named "data" of the schema's Query type, with the
     * selection tree this query requests; Apollo can walk this tree against a response, for
     * example when storing results in its normalized cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.elsavia.data.models.graphql.type.Query.type
      )
      .selections(FindProductInStoreQuerySelections.__root)
      .build()

  /**
   * findProductById is nullable: a response where that field is null decodes to
   * Data(findProductById = null) rather than failing, so callers must handle the not-found case.
   */
  data class Data(
    val findProductById: FindProductById?
  ) : Query.Data

  /**
   * Product
   */
  data class FindProductById(
    val __typename: String,
    val productInStoreFragment: ProductInStoreFragment
  )

  /**
   * Constants shared by every instance of the query; each of the three Query methods above returns
   * one of them.
   */
  companion object {
    /**
     * Kept as a compile-time constant; id() returns it unchanged.
     */
    const val OPERATION_ID: String =
        "6bbcac82a281a9a38984298f9c2fd65cf4978c3b9c4c2c23602e3f77582aefef"

    /**
     * A getter returning a literal, so no backing field is stored. Each ${'$'} inserts a literal
     * dollar sign, since a bare $ would start a Kotlin string template; ${'$'}productId becomes
     * $productId in the sent text. The query declares two String! variables and selects
     * findProductById with __typename and the ProductInStoreFragment spread. Every fragment
     * reachable from that spread is defined after it: ProductBaseFragment, nested ones such as
     * PriceFragment and AmountFragment, and ProductInBundleFragment for bundleComponents. A
     * GraphQL document must define each fragment it spreads, so removing any one definition makes
     * the document invalid.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FindProductInStore(${'$'}productId: String!, ${'$'}siteId: String!) { findProductById(productId: ${'$'}productId, siteId: ${'$'}siteId) { __typename ...ProductInStoreFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ReparabilityFragment on Reparability { image pdf }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaProductFragment on MediaProduct { images videos energeticArrow reparability { __typename ...ReparabilityFragment } durability { __typename ...DurabilityFragment } }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } rate }  fragment PriceMeasureFragment on PriceMeasure { price { __typename ...AmountFragment } unit }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } pricePerUnitOfMeasure { __typename ...PriceMeasureFragment } priceType newPrice { __typename ...AmountFragment } }  fragment TaxFragment on Tax { privateCopy { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } ecoPartDEEE { __typename ...AmountFragment } }  fragment KeyPointFragment on KeyPoint { keyPoints advantage }  fragment CharacteristicDetailsFragment on CharacteristicDetails { label code value displayValue }  fragment CharacteristicsGroupFragment on CharacteristicsGroup { label code details { __typename ...CharacteristicDetailsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment OfferComplianceFragment on OfferCompliance { subtitle title value }  fragment MerchantOfferFragment on MerchantOffer { offerId merchantLabel merchantSlug isMarketPlace isB2L warranty isEligibleBuyback merchantGrade offerCompliance { __typename ...OfferComplianceFragment } offerCondition { __typename ...ProductConditionFragment } offerPrice { __typename ...PriceFragment } offerTax { __typename ...TaxFragment } buyable { __typename ...BuyableFragment } }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment title label urlSticker lines }  fragment FlapStickerFragment on FlapSticker { __typename ...GenericStickerFragment backgroundColor textColor text }  fragment ProductRecommendationFragment on ProductRecommendation { type widgetId }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { level siteUrlPathSlug label }  fragment SpecialMentionFragment on SpecialMention { specialMentionType imgUrl lines }  fragment OtherOffersCountFragment on OtherOffersCount { lowestAmount { __typename ...AmountFragment } numberOfOffers }  fragment ProductDocumentFragment on ProductDocument { documentType documentUrl }  fragment ProductDeliveryPromisesMetadataFragment on ProductDeliveryPromisesMetadata { deliveryContextInfo { isGiftCardDematerialized } deliveryDateEstimateInfo { estimatedDateReason isEstimatedDate } }  fragment SimulatedLoyaltyGain on ProductSimulatedLoyaltyGain { amount { __typename ...AmountFragment } withProgram }  fragment ProductBaseFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } stickers { __typename ...StickerFragment } flapStickers { __typename ...FlapStickerFragment } recommendations { __typename ...ProductRecommendationFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber specialMentions { __typename ...SpecialMentionFragment } otherOffersCount { __typename ...OtherOffersCountFragment } productCategoryId documents { __typename ...ProductDocumentFragment } deliveryPromisesMetadata { __typename ...ProductDeliveryPromisesMetadataFragment } simulatedLoyaltyGain { __typename ...SimulatedLoyaltyGain } }  fragment AdvancedPictoFragment on ProductPicto { pictureUrl text }  fragment LegalWarrantyFragment on LegalWarranty { duration includeMovement }  fragment SellingPriceFragment on SellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } }  fragment WarrantyServiceFragment on WarrantyService { offerId label shortDescription longDescription sellingPrice { __typename ...SellingPriceFragment } duration merchandiseGroup }  fragment WarrantyServiceCategoryFragment on WarrantyServiceCategory { code legalWarranty { __typename ...LegalWarrantyFragment } values { __typename ...WarrantyServiceFragment } }  fragment InsuranceServiceFragment on InsuranceService { offerId label shortDescription longDescription sellingPrice { __typename ...SellingPriceFragment } duration merchandiseGroup }  fragment InsuranceServiceCategoryFragment on InsuranceServiceCategory { code values { __typename ...InsuranceServiceFragment } }  fragment InstallationServiceFragment on InstallationService { offerId label shortDescription longDescription sellingPrice { __typename ...SellingPriceFragment } duration merchandiseGroup }  fragment InstallationServiceCategoryFragment on InstallationServiceCategory { code values { __typename ...InstallationServiceFragment } }  fragment AnyServiceCategoryFragment on AnyServiceCategory { __typename ... on WarrantyServiceCategory { __typename ...WarrantyServiceCategoryFragment } ... on InsuranceServiceCategory { __typename ...InsuranceServiceCategoryFragment } ... on InstallationServiceCategory { __typename ...InstallationServiceCategoryFragment } }  fragment ServicesFragment on Services { skuId serviceCategories { __typename ...AnyServiceCategoryFragment } }  fragment ProductInBundleFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } advancedPictos { __typename ...AdvancedPictoFragment } description characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } flapStickers { __typename ...FlapStickerFragment } stickers { __typename ...StickerFragment } services { __typename ...ServicesFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber comparatorSheetWidgetId specialMentions { __typename ...SpecialMentionFragment } documents { __typename ...ProductDocumentFragment } }  fragment ProductInStoreFragment on Product { __typename ...ProductBaseFragment description advancedPictos { __typename ...AdvancedPictoFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } services { __typename ...ServicesFragment } bundleComponents { __typename ...ProductInBundleFragment } }"

    /**
     * Returned by name(); it must equal the name after the query keyword in OPERATION_DOCUMENT,
     * here FindProductInStore.
     */
    const val OPERATION_NAME: String = "FindProductInStore"
  }
}
