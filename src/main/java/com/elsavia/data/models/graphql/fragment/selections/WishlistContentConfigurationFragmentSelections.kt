/*
 * Describes a wishlist content configuration as a single required field, tabs, which is a non-null
 * list of non-null WishlistTabConfiguration objects. Each tab is read through __typename plus an
 * inline fragment that takes its fields from WishlistTabConfigurationFragmentSelections.__root, so
 * tab fields are changed there.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.WishlistTabConfiguration

@Suppress("RedundantVisibilityModifier")
public object WishlistContentConfigurationFragmentSelections {
  /**
   * Must stay declared above rootSelections, which reads it while the object initialises.
   */
  private val tabsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WishlistTabConfiguration",
      possibleTypes = listOf("WishlistTabConfiguration")
    )
    .selections(WishlistTabConfigurationFragmentSelections.__root)
    .build()
  )

  /**
   * An empty tabs list is valid, but a null list or a null element is not.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tabs",
      type = WishlistTabConfiguration.type.notNull().list().notNull()
    )
    .selections(tabsSelections)
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
