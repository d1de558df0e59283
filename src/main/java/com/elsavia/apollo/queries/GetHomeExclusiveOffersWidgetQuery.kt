/*
 * Defines a GraphQL query with no variables that fetches the homepage exclusive offers widget
 * through the Apollo Kotlin runtime. The runtime sends either OPERATION_ID or OPERATION_DOCUMENT.
 * It then parses the JSON reply through the generated response adapter into Data, whose one
 * nullable field wraps the widget's typename and its fragment object. The query holds no state, so
 * every instance behaves the same and can be reused.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomeExclusiveOffersWidgetQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment
import com.elsavia.apollo.queries.selections.GetHomeExclusiveOffersWidgetQuerySelections

class GetHomeExclusiveOffersWidgetQuery : Query<GetHomeExclusiveOffersWidgetQuery.Data> {

    /**
     * The class has no properties, so any two instances of this exact class are equal, while a
     * subclass instance is not. hashCode below follows the same rule.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * The identifier is a fixed constant, so it always pairs with the same document text.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String  = "getHomeExclusiveOffersWidget"

    /**
     * obj() wraps the generated adapter so it reads the reply's JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = GetHomeExclusiveOffersWidgetQuery_ResponseAdapter.Data.obj()

    /**
     * The root is always named "data" and typed as the schema's Query type. Its child fields come
     * from the generated selections object, not from the document string.
     */
    override fun rootField() = CompiledField
        .Builder("data", com.elsavia.apollo.queries.type.Query.type)
        .selections(GetHomeExclusiveOffersWidgetQuerySelections.__root)
        .build()

    /**
     * The body is empty because the operation declares no variables, so nothing is ever written
     * and withDefaultValues has no effect.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {

    }
    /**
     * The widget field is nullable, so a JSON null for it parses as null here rather than failing.
     */
    data class Data (
        val homepageExclusiveOffersWidget: HomepageExclusiveOffersWidget?,
    ): Query.Data

    /**
     * The fragment's fields stay nested in their own object instead of being copied onto this
     * class.
     */
    data class HomepageExclusiveOffersWidget(
        val __typename: String,
        val homepageExclusiveOffersWidgetFragment: HomepageExclusiveOffersWidgetFragment
    )

    companion object {
        /**
         * Used as-is by id(); keep it in step with the document below.
         */
        const val OPERATION_ID = "9642f229e5b1a8c51963dae1a0a14a4a2fa7d375f155f685d69573dd1bed8a24"
        /**
         * A getter returning a literal. The text includes every fragment reached from the widget,
         * down through items, products, prices, media and stickers, and each nested selection also
         * asks for __typename.
         */
        val OPERATION_DOCUMENT: String get() = "query getHomeExclusiveOffersWidget { homepageExclusiveOffersWidget { __typename ...HomepageExclusiveOffersWidgetFragment } }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment ProductConditionFragment on ProductCondition { description id label state }  fragment MerchantOfferFragment on MerchantOffer { offerCondition { __typename ...ProductConditionFragment } offerId isMarketPlace }  fragment AmountFragment on Amount { value currencyCode }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } strikeoutTaxFree { __typename ...AmountFragment } rate }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } priceType newPrice { __typename ...AmountFragment } }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } videos }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment label urlSticker lines }  fragment ProductFlapStickerFragment on FlapSticker { backgroundColor code endDate startDate text textColor url }  fragment ProductBreadcrumbFragment on ProductBreadcrumb { label level }  fragment ProductLightFragment on Product { elsaviaProductId name { __typename ...ProductNameFragment } merchants { __typename ...MerchantOfferFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId flapStickers { __typename ...ProductFlapStickerFragment } breadcrumb { __typename ...ProductBreadcrumbFragment } }  fragment HomepageExclusiveOfferWidgetItemFragment on HomepageExclusiveOfferWidgetItem { product { __typename ...ProductLightFragment } startDate status title }  fragment HomepageExclusiveOffersWidgetFragment on HomepageExclusiveOffersWidget { title items { __typename ...HomepageExclusiveOfferWidgetItemFragment } }"
        /**
         * Matches name() and the operation name inside the document.
         */
        const val OPERATION_NAME: String = "getHomeExclusiveOffersWidget"
    }
}
