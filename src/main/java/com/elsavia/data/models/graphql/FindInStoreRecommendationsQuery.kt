/*
 * Describes a GraphQL query for an Apollo client that asks for product recommendations matching
 * one RecommendationInput and returns each product in a detailed in-store shape. As a data class,
 * the query is compared by that input, and serializeVariables hands the input to the generated
 * variables adapter. The companion's id, document and name are returned by id(), document() and
 * name(). adapter() parses the response into Data, and rootField() describes the expected tree
 * through the generated selections. Each list entry pairs its __typename with the fields read as
 * MerchInStoreProductRecommendationFragment.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindInStoreRecommendationsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindInStoreRecommendationsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment
import com.elsavia.data.models.graphql.selections.FindInStoreRecommendationsQuerySelections
import com.elsavia.data.models.graphql.type.RecommendationInput
import java.io.IOException

/**
 * recommendationInput is the value sent as the $recommendationInput variable. It is the only
 * primary-constructor property, so it alone decides equals, hashCode and copy. Two queries built
 * from equal inputs therefore compare equal.
 */
data class FindInStoreRecommendationsQuery(
        val recommendationInput: RecommendationInput
) : Query<FindInStoreRecommendationsQuery.Data> {

    companion object {
        /**
         * Returned by id(). An Apollo client can send this id in place of the full document when
         * persisted queries are in use.
         */
        const val OPERATION_ID: String = "f2ba8a2fe8bc1a566c49a8a0396c0d62a1bc7cfb467584bdb29f6e977d3dbbe4"
        /**
         * The text holds the query followed by every fragment it reaches, directly or through
         * nested spreads. For example, ProductInStoreFragment pulls in ProductBaseFragment and
         * ProductInBundleFragment, and these in turn pull in price, tax, media and merchant
         * fragments. The dollar signs are escaped so Kotlin does not read $recommendationInput as
         * a string template. The variable is declared RecommendationInput!, so a request must
         * carry it. AnyServiceCategoryFragment picks fields per concrete category through inline
         * fragments, so the returned __typename decides which of the three category shapes
         * applies. Editing fields here without the matching adapters and selections leaves them
         * reading a different shape.
         */
        val OPERATION_DOCUMENT: String
            get() = "query FindInStoreRecommendations(\$recommendationInput: RecommendationInput!) { findRecommendations(recommendationInput: \$recommendationInput) { __typename ...MerchInStoreProductRecommendationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ReparabilityFragment on Reparability { image pdf }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaProductFragment on MediaProduct { images videos energeticArrow reparability { __typename ...ReparabilityFragment } durability { __typename ...DurabilityFragment } }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } rate }  fragment PriceMeasureFragment on PriceMeasure { price { __typename ...AmountFragment } unit }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } pricePerUnitOfMeasure { __typename ...PriceMeasureFragment } priceType newPrice { __typename ...AmountFragment } }  fragment TaxFragment on Tax { privateCopy { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } ecoPartDEEE { __typename ...AmountFragment } }  fragment KeyPointFragment on KeyPoint { keyPoints advantage }  fragment CharacteristicDetailsFragment on CharacteristicDetails { label code value displayValue }  fragment CharacteristicsGroupFragment on CharacteristicsGroup { label code details { __typename ...CharacteristicDetailsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment OfferComplianceFragment on OfferCompliance { subtitle title value }  fragment MerchantOfferFragment on MerchantOffer { offerId merchantLabel merchantSlug isMarketPlace isB2L warranty isEligibleBuyback merchantGrade offerCompliance { __typename ...OfferComplianceFragment } offerCondition { __typename ...ProductConditionFragment } offerPrice { __typename ...PriceFragment } offerTax { __typename ...TaxFragment } buyable { __typename ...BuyableFragment } }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment title label urlSticker lines }  fragment FlapStickerFragment on FlapSticker { __typename ...GenericStickerFragment backgroundColor textColor text }  fragment ProductRecommendationFragment on ProductRecommendation { type widgetId }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { level siteUrlPathSlug label }  fragment SpecialMentionFragment on SpecialMention { specialMentionType imgUrl lines }  fragment OtherOffersCountFragment on OtherOffersCount { lowestAmount { __typename ...AmountFragment } numberOfOffers }  fragment ProductDocumentFragment on ProductDocument { documentType documentUrl }  fragment ProductDeliveryPromisesMetadataFragment on ProductDeliveryPromisesMetadata { deliveryContextInfo { isGiftCardDematerialized } deliveryDateEstimateInfo { estimatedDateReason isEstimatedDate } }  fragment SimulatedLoyaltyGain on ProductSimulatedLoyaltyGain { amount { __typename ...AmountFragment } withProgram }  fragment ProductBaseFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } stickers { __typename ...StickerFragment } flapStickers { __typename ...FlapStickerFragment } recommendations { __typename ...ProductRecommendationFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber specialMentions { __typename ...SpecialMentionFragment } otherOffersCount { __typename ...OtherOffersCountFragment } productCategoryId documents { __typename ...ProductDocumentFragment } deliveryPromisesMetadata { __typename ...ProductDeliveryPromisesMetadataFragment } simulatedLoyaltyGain { __typename ...SimulatedLoyaltyGain } }  fragment AdvancedPictoFragment on ProductPicto { pictureUrl text }  fragment LegalWarrantyFragment on LegalWarranty { duration includeMovement }  fragment SellingPriceFragment on SellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } }  fragment WarrantyServiceFragment on WarrantyService { offerId label shortDescription longDescription sellingPrice { __typename ...SellingPriceFragment } duration merchandiseGroup }  fragment WarrantyServiceCategoryFragment on WarrantyServiceCategory { code legalWarranty { __typename ...LegalWarrantyFragment } values { __typename ...WarrantyServiceFragment } }  fragment InsuranceServiceFragment on InsuranceService { offerId label shortDescription longDescription sellingPrice { __typename ...SellingPriceFragment } duration merchandiseGroup }  fragment InsuranceServiceCategoryFragment on InsuranceServiceCategory { code values { __typename ...InsuranceServiceFragment } }  fragment InstallationServiceFragment on InstallationService { offerId label shortDescription longDescription sellingPrice { __typename ...SellingPriceFragment } duration merchandiseGroup }  fragment InstallationServiceCategoryFragment on InstallationServiceCategory { code values { __typename ...InstallationServiceFragment } }  fragment AnyServiceCategoryFragment on AnyServiceCategory { __typename ... on WarrantyServiceCategory { __typename ...WarrantyServiceCategoryFragment } ... on InsuranceServiceCategory { __typename ...InsuranceServiceCategoryFragment } ... on InstallationServiceCategory { __typename ...InstallationServiceCategoryFragment } }  fragment ServicesFragment on Services { skuId serviceCategories { __typename ...AnyServiceCategoryFragment } }  fragment ProductInBundleFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } advancedPictos { __typename ...AdvancedPictoFragment } description characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } flapStickers { __typename ...FlapStickerFragment } stickers { __typename ...StickerFragment } services { __typename ...ServicesFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber comparatorSheetWidgetId specialMentions { __typename ...SpecialMentionFragment } documents { __typename ...ProductDocumentFragment } }  fragment ProductInStoreFragment on Product { __typename ...ProductBaseFragment description advancedPictos { __typename ...AdvancedPictoFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } services { __typename ...ServicesFragment } bundleComponents { __typename ...ProductInBundleFragment } }  fragment MerchInStoreProductRecommendationFragment on MerchProductRecommendation { sourceId widget { id title } products { __typename ...ProductInStoreFragment } }"
        /**
         * Matches the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "FindInStoreRecommendations"
    }
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean): Unit = FindInStoreRecommendationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Returns the generated response adapter for Data, wrapped with obj() so it is read as a JSON
     * object. The client uses it to build Data from the response body.
     */
    override fun adapter(): Adapter<Data> = FindInStoreRecommendationsQuery_ResponseAdapter.Data.obj()
    /**
     * Describes the response root named data, typed as the schema's Query type, with child
     * selections taken from the generated selections object. Apollo walks this tree when reading
     * or writing its normalized cache, so it has to match the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.elsavia.data.models.graphql.type.Query.type
    )
            .selections(FindInStoreRecommendationsQuerySelections.__root)
            .build()

    /**
     * Holds the parsed result, with one entry per object in the findRecommendations array. The
     * list and its entries are non-null types, so an empty array gives an empty list rather than
     * null.
     */
    data class Data(
            val findRecommendations: List<FindRecommendation>
    ) : Query.Data

    /**
     * Each entry keeps __typename as sent. The fragment fields are gathered into one
     * MerchInStoreProductRecommendationFragment holding sourceId, the widget's id and title, and
     * the recommended products.
     */
    data class FindRecommendation(
            val __typename: String,
            val merchInStoreProductRecommendationFragment: MerchInStoreProductRecommendationFragment
    )

}
