/*
 * Describes one GraphQL query that fetches merchandising recommendations for a single
 * RecommendationInput, in the form Apollo's runtime expects. Apollo gets the operation's id, text
 * and name from the three companion values. It writes the one variable through the variables
 * adapter and parses the server's "data" object through the response adapter into Data. Data holds
 * a list of FindRecommendation entries, each pairing the returned __typename with a
 * MerchProductRecommendationFragment. rootField ties the same selections to the schema's root
 * Query type. The instance holds no state beyond its input.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FindRecommendationsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FindRecommendationsQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragment
import com.elsavia.data.models.graphql.selections.FindRecommendationsQuerySelections
import com.elsavia.data.models.graphql.type.RecommendationInput

// Generated apollo query
data class  FindRecommendationsQuery(
    val recommendationInput: RecommendationInput
) : Query<FindRecommendationsQuery.Data> {
    /**
     * Returns the fixed string from the companion and reads nothing from recommendationInput, so
     * every instance of this query reports the same id whatever its input.
     */
    override fun id(): String = OPERATION_ID

    /**
     * Every instance returns the same text; only the serialized variables differ between requests.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Equals the operation name written inside OPERATION_DOCUMENT ("query FindRecommendations"),
     * so name and document identify the same operation.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * Apollo calls this while building a request; withDefaultValues is passed on unchanged, so the
     * adapter alone decides whether default values are written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query object, so the adapter reads recommendationInput from it and
        // writes it under the $recommendationInput variable that the document declares as non-null
        // RecommendationInput!.
        FindRecommendationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * obj() wraps the adapter so that it reads a JSON object. Parsing the response's "data" member
     * yields a Data whose findRecommendations list has one FindRecommendation per returned
     * element.
     */
    override fun adapter(): Adapter<Data> = FindRecommendationsQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the response tree for Apollo's normalized cache as a field named "data" of the
     * schema's root Query type. Its children come from FindRecommendationsQuerySelections.__root,
     * which corresponds to the fields requested in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    )
        .selections(FindRecommendationsQuerySelections.__root)
        .build()

    /**
     * One list element. The document requests __typename next to the spread
     * ...MerchProductRecommendationFragment, so both are held here as non-null values. The
     * fragment's fields stay inside the nested object instead of being copied onto this class.
     */
    data class FindRecommendation(
        val __typename: String,
        val merchProductRecommendationFragment: MerchProductRecommendationFragment
    )

    /**
     * Top-level response object. The Kotlin types allow neither a null list nor null elements,
     * while an empty list is still a valid value.
     */
    data class Data(
        val findRecommendations: List<FindRecommendation>
    ) : Query.Data

    companion object {
        /**
         * Returned by id(); it is an opaque string stored next to the document and is not computed
         * from it at runtime.
         */
        const val OPERATION_ID: String =
                "17bbb8fc714bd39fe80667a6e58df2acde04da7ccf0eb35ca5cda2f2c016675f"

        /**
         * Declared with a getter, so unlike its neighbours it is not a compile-time constant;
         * every read returns the same literal. The \$ escapes stop Kotlin from treating
         * $recommendationInput as a string template, so the server receives the GraphQL variable
         * reference. After the operation come definitions of every fragment reachable from
         * MerchProductRecommendationFragment, because GraphQL requires each spread fragment to be
         * defined in the same document. For example, ProductBaseFragment spreads PriceFragment,
         * which spreads AmountFragment. pushRecommendations uses four inline fragments keyed by
         * type, so the returned __typename decides which branch's fields apply.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query FindRecommendations(\$recommendationInput: RecommendationInput!) { findRecommendations(recommendationInput: \$recommendationInput) { __typename ...MerchProductRecommendationFragment } }  fragment AmountFragment on Amount { value currencyCode }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ReparabilityFragment on Reparability { image pdf }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaProductFragment on MediaProduct { images videos energeticArrow reparability { __typename ...ReparabilityFragment } durability { __typename ...DurabilityFragment } }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } rate }  fragment PriceMeasureFragment on PriceMeasure { price { __typename ...AmountFragment } unit }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } pricePerUnitOfMeasure { __typename ...PriceMeasureFragment } priceType newPrice { __typename ...AmountFragment } }  fragment TaxFragment on Tax { privateCopy { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } ecoPartDEEE { __typename ...AmountFragment } }  fragment KeyPointFragment on KeyPoint { keyPoints advantage }  fragment CharacteristicDetailsFragment on CharacteristicDetails { label code value displayValue }  fragment CharacteristicsGroupFragment on CharacteristicsGroup { label code details { __typename ...CharacteristicDetailsFragment } }  fragment BuyableFragment on Buyable { store web }  fragment OfferComplianceFragment on OfferCompliance { subtitle title value }  fragment MerchantOfferFragment on MerchantOffer { offerId merchantLabel merchantSlug isMarketPlace isB2L warranty isEligibleBuyback merchantGrade offerCompliance { __typename ...OfferComplianceFragment } offerCondition { __typename ...ProductConditionFragment } offerPrice { __typename ...PriceFragment } offerTax { __typename ...TaxFragment } buyable { __typename ...BuyableFragment } }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment title label urlSticker lines }  fragment FlapStickerFragment on FlapSticker { __typename ...GenericStickerFragment backgroundColor textColor text }  fragment ProductRecommendationFragment on ProductRecommendation { type widgetId }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { level siteUrlPathSlug label }  fragment SpecialMentionFragment on SpecialMention { specialMentionType imgUrl lines }  fragment OtherOffersCountFragment on OtherOffersCount { lowestAmount { __typename ...AmountFragment } numberOfOffers }  fragment ProductDocumentFragment on ProductDocument { documentType documentUrl }  fragment ProductDeliveryPromisesMetadataFragment on ProductDeliveryPromisesMetadata { deliveryContextInfo { isGiftCardDematerialized } deliveryDateEstimateInfo { estimatedDateReason isEstimatedDate } }  fragment SimulatedLoyaltyGain on ProductSimulatedLoyaltyGain { amount { __typename ...AmountFragment } withProgram }  fragment ProductBaseFragment on Product { elsaviaProductId pimId sapId typology isVirtual isLocked isEligibleBuyback buybackBonus { __typename ...AmountFragment } offerCondition { __typename ...ProductConditionFragment } skuId offerId name { __typename ...ProductNameFragment } media { __typename ...MediaProductFragment } price { __typename ...PriceFragment } exclusivity tax { __typename ...TaxFragment } keyPoint { __typename ...KeyPointFragment } characteristicsGroups { __typename ...CharacteristicsGroupFragment } buyable { __typename ...BuyableFragment } merchants { __typename ...MerchantOfferFragment } stickers { __typename ...StickerFragment } flapStickers { __typename ...FlapStickerFragment } recommendations { __typename ...ProductRecommendationFragment } ratings reviews breadcrumb { __typename ...ProductBreadcrumbFragment } bundlesNumber specialMentions { __typename ...SpecialMentionFragment } otherOffersCount { __typename ...OtherOffersCountFragment } productCategoryId documents { __typename ...ProductDocumentFragment } deliveryPromisesMetadata { __typename ...ProductDeliveryPromisesMetadataFragment } simulatedLoyaltyGain { __typename ...SimulatedLoyaltyGain } }  fragment PromoCodePushFragment on PromoCodePush { code imageUrl }  fragment ContentPushFragment on ContentPush { imageUrl redirectUrl }  fragment ServicePushFragment on ServicePush { imageUrl redirectUrl }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } }  fragment ProductPushFragment on ProductPush { elsaviaProductId name { __typename ...ProductNameFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId }  fragment MerchProductRecommendationFragment on MerchProductRecommendation { sourceId widget { id title } products { __typename ...ProductBaseFragment } pushRecommendations { __typename ... on PromoCodePush { __typename ...PromoCodePushFragment } ... on ContentPush { __typename ...ContentPushFragment } ... on ServicePush { __typename ...ServicePushFragment } ... on ProductPush { __typename ...ProductPushFragment } } }"

        /**
         * Returned by name(); it matches the name after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "FindRecommendations"
    }
}
