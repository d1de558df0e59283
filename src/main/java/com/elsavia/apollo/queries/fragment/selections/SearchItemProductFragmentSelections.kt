/*
 * Describes a search result item that holds a product: a non-null product object expanded with the
 * ProductLightFragmentSelections fields, plus a non-null integer size. It has the same shape as
 * SearchItemProductAdFragmentSelections, with Product and the light product fragment in place of
 * the ad.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Product

object SearchItemProductFragmentSelections {
  /**
   * Only __typename and the light product fragment are selected under product, so any further
   * product field has to come from that fragment or be added here.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(ProductLightFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(__product).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
