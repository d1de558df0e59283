/*
 * Describes a GraphQL query that loads homepage content for one widget, optionally for one
 * profile, and maps the response into the nested data classes below. The Query methods supply the
 * operation text, name and id from the companion constants. Writing the variables and parsing the
 * JSON response are delegated to separate adapter objects. Each product in the response is
 * polymorphic: it carries its __typename plus one nullable wrapper per push type the document asks
 * about.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomeContentByWidgetIdQuery_ResponseAdapter
import com.elsavia.apollo.queries.adapter.GetHomeContentByWidgetIdQuery_VariablesAdapter
import com.elsavia.apollo.queries.fragment.ContentPushFragment
import com.elsavia.apollo.queries.fragment.ProductPushFragment
import com.elsavia.apollo.queries.fragment.PromoCodePushFragment
import com.elsavia.apollo.queries.fragment.ServicePushFragment
import com.elsavia.apollo.queries.selections.GetHomeContentByWidgetIdQuerySelections

/**
 * profileId defaults to Optional.Absent, which leaves the variable out of the request, while
 * Optional.Present(null) sends an explicit null. widgetId has no default because the document
 * declares it as String!.
 */
data class GetHomeContentByWidgetIdQuery(
  val profileId: Optional<String?> = Optional.Absent,
  val widgetId: String,
) : Query<GetHomeContentByWidgetIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query so the adapter can read profileId and widgetId. withDefaultValues is
    // forwarded unchanged.
    GetHomeContentByWidgetIdQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetHomeContentByWidgetIdQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response tree from a root field named "data" of the schema's Query type, with
   * the selections taken from GetHomeContentByWidgetIdQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name="data",
      type=com.elsavia.apollo.queries.type.Query.type).selections(GetHomeContentByWidgetIdQuerySelections.__root).build()

  data class Data(
    val getHomepageContentByWidgetId: GetHomepageContentByWidgetId,
  ) : Query.Data

  data class GetHomepageContentByWidgetId(
    val content: Content,
  )

  data class Content(
    val products: List<Product>,
    val sourceId: String?,
  )

  /**
   * The document selects fields on products only through inline fragments on PromoCodePush,
   * ContentPush, ServicePush and ProductPush. A product of any other type therefore brings back
   * just __typename.
   */
  data class Product(
    val __typename: String,
    val onPromoCodePush: OnPromoCodePush?,
    val onContentPush: OnContentPush?,
    val onServicePush: OnServicePush?,
    val onProductPush: OnProductPush?,
  )

  /**
   * Each On* wrapper holds the fields of the named fragment spread inside the matching inline
   * fragment.
   */
  data class OnPromoCodePush(
    val __typename: String,
    val promoCodePushFragment: PromoCodePushFragment,
  )

  data class OnContentPush(
    val __typename: String,
    val contentPushFragment: ContentPushFragment,
  )

  data class OnServicePush(
    val __typename: String,
    val servicePushFragment: ServicePushFragment,
  )

  data class OnProductPush(
    val __typename: String,
    val productPushFragment: ProductPushFragment,
  )

  companion object {
    /**
     * Returned by id() to identify this operation alongside its name and document.
     */
    const val OPERATION_ID: String =
        "6df60e343c36afc7efba8b40edae0cc4f96c8375da24c0509fe6c1cb51d00d03"

    /**
     * The spread fragments are defined after the query, including ones reached only through
     * ProductPushFragment, such as PriceFragment and AmountFragment. ${'$'} yields a literal
     * dollar sign, because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String =
        "query getHomeContentByWidgetId(${'$'}profileId: String, ${'$'}widgetId: String!) { getHomepageContentByWidgetId(profileId: ${'$'}profileId, widgetId: ${'$'}widgetId) { content { products { __typename ... on PromoCodePush { __typename ...PromoCodePushFragment } ... on ContentPush { __typename ...ContentPushFragment } ... on ServicePush { __typename ...ServicePushFragment } ... on ProductPush { __typename ...ProductPushFragment } } sourceId } } }  fragment PromoCodePushFragment on PromoCodePush { code imageUrl }  fragment ContentPushFragment on ContentPush { imageUrl redirectUrl }  fragment ServicePushFragment on ServicePush { imageUrl redirectUrl }  fragment ProductNameFragment on ProductName { pseudoCategory brand refCom commercialLabel }  fragment AmountFragment on Amount { value currencyCode }  fragment DiscountFragment on Discount { strikeout { __typename ...AmountFragment } strikeoutTaxFree { __typename ...AmountFragment } rate }  fragment PriceFragment on Price { current { __typename ...AmountFragment } currentTaxFree { __typename ...AmountFragment } discount { __typename ...DiscountFragment } priceType newPrice { __typename ...AmountFragment } }  fragment DurabilityFragment on Durability { image pdf }  fragment MediaLightProductFragment on MediaProduct { images energeticArrow durability { __typename ...DurabilityFragment } videos }  fragment GenericStickerFragment on GenericSticker { code url startDate endDate }  fragment StickerFragment on Sticker { __typename ...GenericStickerFragment label urlSticker lines }  fragment ProductPushFragment on ProductPush { elsaviaProductId name { __typename ...ProductNameFragment } offerId typology price { __typename ...PriceFragment } media { __typename ...MediaLightProductFragment } ratings reviews stickers { __typename ...StickerFragment } productCategoryId }"

    /**
     * Must match the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getHomeContentByWidgetId"
  }
}
