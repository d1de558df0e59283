/*
 * Selects an in-store product recommendation block: an optional sourceId, a required widget with
 * its id and title, and a products list whose items are read through
 * ProductInStoreFragmentSelections. It matches MerchProductRecommendationFragmentSelections except
 * for the product fragment used and the lack of push recommendations.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Widget

object MerchInStoreProductRecommendationFragmentSelections {
  /**
   * The widget sub-selection has no __typename and no fragment, just two non-null strings read
   * directly.
   */
  private val __widget: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("title", GraphQLString.type.notNull())
    .build()
  )

  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Product", listOf("Product"))
    .selections(ProductInStoreFragmentSelections.__root)
    .build()
  )

  /**
   * products is nullable as a whole but its items are non-null, so the list may be absent, but any
   * list that is present has no null entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("sourceId", GraphQLString.type)
    .build(),
    CompiledField.Builder("widget", Widget.type.notNull())
    .selections(__widget)
    .build(),
    CompiledField.Builder("products", Product.type.notNull().list())
    .selections(__products)
    .build()
  )
}
