/*
 * Selects the product of a simple product ad. The required product field records __typename and
 * spreads ProductLightFragmentSelections.__root when the object is a Product.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Product

public object SimpleProductAdContentFragmentSelections {
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    ).selections(
      selections = ProductLightFragmentSelections.__root
    ).build()
  )

  /**
   * product is non-null, so every ad content selected this way must carry a product object. __root
   * stays below __product because object properties initialize in declaration order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = Product.type.notNull()
    ).selections(
      selections = __product
    ).build()
  )
}
