/*
 * Describes a product box section as a required title plus a required list of items. Each item is
 * read through ProductBoxItemFragmentSelections after its __typename matches
 * ProductBoxContentItems.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductBoxContentItems

object ProductBoxFragmentSelections {
  /**
   * items is [ProductBoxContentItems!]!, so the list can be empty but not null, and each entry
   * carries the two required label and value strings.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductBoxContentItems",
      possibleTypes = listOf("ProductBoxContentItems")
    ).selections(ProductBoxItemFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = ProductBoxContentItems.type.notNull().list().notNull()
    ).selections(__items).build()
  )
}
