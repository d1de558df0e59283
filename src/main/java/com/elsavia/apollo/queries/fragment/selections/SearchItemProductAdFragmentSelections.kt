/*
 * Describes a search result item that is a product ad: a non-null productAd object expanded with
 * the ProductsAd fragment fields, and a non-null integer size.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.ProductsAd

object SearchItemProductAdFragmentSelections {
  /**
   * __typename is selected beside the fragment so that the ProductsAd type condition, whose only
   * possible type is ProductsAd, can be checked against the returned object.
   */
  private val __productAd: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductsAd",
      possibleTypes = listOf("ProductsAd")
    ).selections(ProductsAdFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productAd",
      type = ProductsAd.type.notNull()
    ).selections(__productAd).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
