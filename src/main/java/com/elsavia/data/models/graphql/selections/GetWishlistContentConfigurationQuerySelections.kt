/*
 * Describes which fields the getWishlistContentConfiguration query reads: one
 * WishlistContentConfiguration, taking no arguments and expanded through the fragment selections
 * of the same name.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.WishlistContentConfigurationFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.WishlistContentConfiguration

object GetWishlistContentConfigurationQuerySelections {
  /**
   * __typename is read next to the fragment so its WishlistContentConfiguration type condition can
   * be checked.
   */
  private val getWishlistContentConfigurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "WishlistContentConfiguration",
      listOf("WishlistContentConfiguration")
    ).selections(
      WishlistContentConfigurationFragmentSelections.__root
    ).build()

  )

  /**
   * Unlike getUserInfo, this top field is marked notNull(), so a null result would not fit this
   * shape.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getWishlistContentConfiguration",
      type = WishlistContentConfiguration.type.notNull()
    ).selections(
      getWishlistContentConfigurationSelections
    ).build()

  )
}
