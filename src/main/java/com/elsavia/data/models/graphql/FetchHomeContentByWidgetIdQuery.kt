/*
 * Describes one GraphQL query that fetches homepage content for a widget and the typed shape of
 * its reply, built on Apollo Kotlin's Query interface. Callers construct it with a widget id and
 * an optional profile id. Apollo then calls serializeVariables to write those ids and sends the
 * query text from document(). It reads the reply through adapter() into nested Data classes. Each
 * product is a union item whose concrete type picks which inline-fragment wrapper the query text
 * selects fields for.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.FetchHomeContentByWidgetIdQuery_ResponseAdapter
import com.elsavia.data.models.graphql.adapter.FetchHomeContentByWidgetIdQuery_VariablesAdapter
import com.elsavia.data.models.graphql.fragment.ContentPushFragment
import com.elsavia.data.models.graphql.fragment.ProductPushFragment
import com.elsavia.data.models.graphql.fragment.PromoCodePushFragment
import com.elsavia.data.models.graphql.fragment.ServicePushFragment
import com.elsavia.data.models.graphql.selections.FetchHomeContentByWidgetIdQuerySelections

/**
 * An Absent profileId is left out of the written variables, whereas Optional.Present(null) sends
 * an explicit null. The document declares $profileId as a nullable String and $widgetId as a
 * required String!.
 */
data class FetchHomeContentByWidgetIdQuery(val widgetId: String, val profileId: Optional<String?> = Optional.Absent) : Query<FetchHomeContentByWidgetIdQuery.Data> {
  data class Data(val getHomepageContentByWidgetId: GetHomepageContentByWidgetId) : Query.Data

  data class GetHomepageContentByWidgetId(val content: Content)

  data class Content(val sourceId: String?, val products: List<Product>)

  /**
   * Mirrors the union selection: the document asks for fields under four "... on" branches, so a
   * product whose __typename is, say, ProductPush gets fields only for that branch. The other
   * three wrappers are then expected to be null.
   */
  data class Product(val __typename: String, val onPromoCodePush: OnPromoCodePush?, val onContentPush: OnContentPush?, val onServicePush: OnServicePush?, val onProductPush: OnProductPush?)

  data class OnPromoCodePush(val __typename: String, val promoCodePushFragment: PromoCodePushFragment)

  data class OnContentPush(val __typename: String, val contentPushFragment: ContentPushFragment)

  data class OnServicePush(val __typename: String, val servicePushFragment: ServicePushFragment)

  data class OnProductPush(val __typename: String, val productPushFragment: ProductPushFragment)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Serialization is delegated to a separate variables adapter, which receives this query instance
   * so it can read widgetId and profileId.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    FetchHomeContentByWidgetIdQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the response adapter so it reads the reply's data JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = FetchHomeContentByWidgetIdQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the same selection set as the document in compiled form, rooted at a field named "data"
   * of the schema's Query type. Changing the query text alone would leave this and the selections
   * object out of step.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.elsavia.data.models.graphql.type.Query.type)
      .selections(FetchHomeContentByWidgetIdQuerySelections.__root).build()

  companion object {
    // Returned as-is by id(); it must stay in step with OPERATION_DOCUMENT, since both name the
    // same operation.
    const val OPERATION_ID: String =
        "62aa5f1b5fabb44e54a065fdc9dde4bd8b902e9360dafd8d83f373974587e182"

    // ${'$'} emits a literal dollar sign, so the query's $widgetId and $profileId variables are
    // not read as Kotlin string templates. Every fragment spread used in the query, including
    // nested ones such as AmountFragment, must be defined later in this same string.
    val OPERATION_DOCUMENT: String
      get() = "query FetchHomeContentByWidgetId(${'$'}widgetId: String!, ${'$'}profileId: String) { getHomepageContentByWidgetId(widgetId: ${'$'}widgetId, profileId: ${'$'}profileId) { content { sourceId products { __typename ... on PromoCodePush { __typename ...PromoCodePushFragment } ... on ContentPush { __typename ...ContentPushFragment } ... on ServicePush { __typename ...ServicePushFragment } ... on ProductPush { __typename ...ProductPushFragment } } } } }  fragment PromoCodePushFragment on PromoCodePush { code imageUrl }  fragment ContentPushFragment on ContentPush { imageUrl redirectUrl }  fragment ServicePushFragment on ServicePush { imageUrl redirectUrl }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment AmountFragment on Amount { value currencyCode }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } rate }  fragment PriceMeasureFragment on PriceMeasure { price { __typename ...AmountFragment } unit }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } pricePerUnitOfMeasure { __typename ...PriceMeasureFragment } priceType newPrice { __typename ...AmountFragment } }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment title label urlSticker lines }  fragment ProductPushFragment on ProductPush { elsaviaProductId name { __typename ...ProductNameFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId }"

    // Must equal the name after "query" in OPERATION_DOCUMENT; name() returns it.
    const val OPERATION_NAME: String = "FetchHomeContentByWidgetId"
  }
}
