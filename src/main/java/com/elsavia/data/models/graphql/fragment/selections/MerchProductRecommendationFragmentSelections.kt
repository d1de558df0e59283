/*
 * Selects a product recommendation block that adds a pushRecommendations list of
 * AnyPushRecommendation to the widget and products fields. Each push item selects __typename, then
 * one fragment for each concrete push kind: PromoCodePush, ContentPush, ServicePush and
 * ProductPush. Each of these fragments nests another __typename plus that kind's shared fragment
 * selections. All private sub-selections come before __root, because Kotlin initialises object
 * properties top to bottom and an earlier reference would see them uninitialised.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AnyPushRecommendation
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Widget

object MerchProductRecommendationFragmentSelections {
  /**
   * Same two non-null widget fields as the in-store variant, read without __typename or fragments.
   */
  private val __widget: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("title", GraphQLString.type.notNull())
    .build()
  )

  /**
   * Products here are read through ProductBaseFragmentSelections, not the in-store product
   * fragment.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Product", listOf("Product"))
    .selections(ProductBaseFragmentSelections.__root)
    .build()
  )

  /**
   * This list and the three after it share one pattern: __typename, then a fragment whose type
   * condition matches its caller's, carrying the named push fragment's own __root. They are
   * reached only through __pushRecommendations.
   */
  private val __onPromoCodePush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("PromoCodePush", listOf("PromoCodePush"))
    .selections(PromoCodePushFragmentSelections.__root)
    .build()
  )

  private val __onContentPush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("ContentPush", listOf("ContentPush"))
    .selections(ContentPushFragmentSelections.__root)
    .build()
  )

  private val __onServicePush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("ServicePush", listOf("ServicePush"))
    .selections(ServicePushFragmentSelections.__root)
    .build()
  )

  private val __onProductPush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("ProductPush", listOf("ProductPush"))
    .selections(ProductPushFragmentSelections.__root)
    .build()
  )

  /**
   * The four type conditions name different types, so at most one matches a given item's
   * __typename. For a PromoCodePush item, only the PromoCodePush branch contributes fields and the
   * other three are skipped. An item of a kind not listed here yields only its __typename.
   */
  private val __pushRecommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("PromoCodePush", listOf("PromoCodePush"))
    .selections(__onPromoCodePush)
    .build(),
    CompiledFragment.Builder("ContentPush", listOf("ContentPush"))
    .selections(__onContentPush)
    .build(),
    CompiledFragment.Builder("ServicePush", listOf("ServicePush"))
    .selections(__onServicePush)
    .build(),
    CompiledFragment.Builder("ProductPush", listOf("ProductPush"))
    .selections(__onProductPush)
    .build()
  )

  /**
   * products and pushRecommendations may each be null as a whole, but a list that is present has
   * no null entries. widget is the one required object field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("sourceId", GraphQLString.type)
    .build(),
    CompiledField.Builder("widget", Widget.type.notNull())
    .selections(__widget)
    .build(),
    CompiledField.Builder("products", Product.type.notNull().list())
    .selections(__products)
    .build(),
    CompiledField.Builder("pushRecommendations", AnyPushRecommendation.type.notNull().list())
    .selections(__pushRecommendations)
    .build()
  )
}
