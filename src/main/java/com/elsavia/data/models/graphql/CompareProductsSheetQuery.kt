/*
 * Describes one GraphQL query that fetches a product comparison sheet for a widget id and a pim
 * id. The Apollo runtime reads id(), document() and name() to build the request, calls
 * serializeVariables to write widgetId and pimId, and uses adapter() to turn the JSON response
 * into Data. rootField() gives the selection tree under "data". Data holds one
 * compareProductsSheet whose fields are read through ProductSheetComparatorFragment. The document
 * text has to include every fragment it spreads, because it is sent as one string.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.CompareProductsSheetQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.CompareProductsSheetQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment
import com.elsavia.data.models.graphql.selections.CompareProductsSheetQuerySelections

/**
 * As a data class, equality and hashCode come from widgetId and pimId. Two queries built with the
 * same pair compare equal, and changing either value gives a different query.
 */
data class CompareProductsSheetQuery(
    val widgetId: String,
    val pimId: String,
) : Query<CompareProductsSheetQuery.Data> {
    /**
     * Returns the fixed OPERATION_ID from the companion, so every instance reports the same id
     * whatever its variables.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The variables adapter writes widgetId and pimId under the $widgetId and $pimId names the
     * document declares. withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        CompareProductsSheetQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the field-by-field Data adapter so it reads and writes the whole response
     * object. The nested fragment parsing is left to the response adapter.
     */
    override fun adapter(): Adapter<Data> = CompareProductsSheetQuery_ResponseAdapter.Data.obj()

    /**
     * The type is written with its full package name because the simple name Query already refers
     * to the imported Apollo interface this class implements. The root field is named "data" and
     * takes its selections from CompareProductsSheetQuerySelections.__root.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Query.type)
            .selections(CompareProductsSheetQuerySelections.__root)
            .build()

    /**
     * compareProductsSheet is non-nullable, so parsing a response without that field cannot
     * produce a Data.
     */
    data class Data(
        val compareProductsSheet: CompareProductsSheet,
    ) : Query.Data

    /**
     * __typename is kept beside the fragment because the document asks for it just before
     * spreading ProductSheetComparatorFragment. The fragment's fields come from the same JSON
     * object.
     */
    data class CompareProductsSheet(
        val __typename: String,
        val productSheetComparatorFragment: ProductSheetComparatorFragment,
    )

    companion object {
        /**
         * The getter returns the same literal on each call. Each \$ escapes a Kotlin string
         * template, so the server receives $widgetId and $pimId, both declared String!. All
         * fragment definitions follow the operation, down to ProductSheetComparatorFragment. A
         * fragment spread without its definition here would make the server reject the document.
         * If this text changes, OPERATION_ID no longer matches it.
         */
        val OPERATION_DOCUMENT: String
            get() = "query compareProductsSheet(\$widgetId: String!, \$pimId: String!) { compareProductsSheet(widgetId: \$widgetId, pimId: \$pimId) { __typename ...ProductSheetComparatorFragment } }  fragment WidgetFragment on Widget { id title }  fragment AmountFragment on Amount { value currencyCode }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ReparabilityFragment on Reparability { image pdf }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaProductFragment on MediaProduct { images videos energeticArrow reparability { __typename ...ReparabilityFragment } durability { __typename ...DurabilityFragment } }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } rate }  fragment PriceMeasureFragment on PriceMeasure { price { __typename ...AmountFragment } unit }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } pricePerUnitOfMeasure { __typename ...PriceMeasureFragment } priceType newPrice { __typename ...AmountFragment } }  fragment TaxFragment on Tax { privateCopy { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } ecoPartDEEE { __typename ...AmountFragment } }  fragment KeyPointFragment on KeyPoint { keyPoints advantage }  fragment CharacteristicDetailsFragment on CharacteristicDetails { label code value displayValue }  fragment CharacteristicsGroupFragment on CharacteristicsGroup { label code details { __typename ...CharacteristicDetailsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment OfferComplianceFragment on OfferCompliance { subtitle title value }  fragment MerchantOfferFragment on MerchantOffer { offerId merchantLabel merchantSlug isMarketPlace isB2L warranty isEligibleBuyback merchantGrade offerCompliance { __typename ...OfferComplianceFragment } offerCondition { __typename ...ProductConditionFragment } offerPrice { __typename ...PriceFragment } offerTax { __typename ...TaxFragment } buyable { __typename ...BuyableFragment } }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment title label urlSticker lines }  fragment FlapStickerFragment on FlapSticker { __typename ...GenericStickerFragment backgroundColor textColor text }  fragment ProductRecommendationFragment on ProductRecommendation { type widgetId }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { level siteUrlPathSlug label }  fragment SpecialMentionFragment on SpecialMention { specialMentionType imgUrl lines }  fragment OtherOffersCountFragment on OtherOffersCount { lowestAmount { __typename ...AmountFragment } numberOfOffers }  fragment ProductDocumentFragment on ProductDocument { documentType documentUrl }  fragment ProductDeliveryPromisesMetadataFragment on ProductDeliveryPromisesMetadata { deliveryContextInfo { isGiftCardDematerialized } deliveryDateEstimateInfo { estimatedDateReason isEstimatedDate } }  fragment SimulatedLoyaltyGain on ProductSimulatedLoyaltyGain { amount { __typename ...AmountFragment } withProgram }  fragment ProductBaseFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } stickers { __typename ...StickerFragment } flapStickers { __typename ...FlapStickerFragment } recommendations { __typename ...ProductRecommendationFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber specialMentions { __typename ...SpecialMentionFragment } otherOffersCount { __typename ...OtherOffersCountFragment } productCategoryId documents { __typename ...ProductDocumentFragment } deliveryPromisesMetadata { __typename ...ProductDeliveryPromisesMetadataFragment } simulatedLoyaltyGain { __typename ...SimulatedLoyaltyGain } }  fragment PropertyComparisonFragment on PropertyComparison { displayValue label }  fragment ProductSheetComparisonFragment on ProductSheetComparison { product { __typename ...ProductBaseFragment } comparatorProperties { __typename ...PropertyComparisonFragment } }  fragment ProductSheetComparatorFragment on ProductSheetComparator { widget { __typename ...WidgetFragment } products { __typename ...ProductSheetComparisonFragment } }"

        /**
         * Matches the name written after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "compareProductsSheet"

        /**
         * Fixed identifier returned by id(). It is kept alongside OPERATION_DOCUMENT and has to be
         * updated together with it.
         */
        const val OPERATION_ID: String = "af927befd006bcf9dd0eccc2f77d6c90654fae9c7bdc6ba02e3b194fdfbc2eb5"
    }
}
