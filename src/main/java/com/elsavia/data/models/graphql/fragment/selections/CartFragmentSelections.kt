/*
 * Builds the compiled selection tree for a cart: its required id and total quantity, the first and
 * last products added, and the bundle products. All three product fields reuse
 * CartProductFragmentSelections.__root through separate private lists. Each of these lists selects
 * __typename and applies the product fragment only when the typename is CartProduct.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CartProduct
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object CartFragmentSelections {
  /**
   * __firstProductAdded, __lastProductAdded and __bundleProducts hold the same entries, but
   * changing one leaves the others as they are, so the three product fields stay in step only if
   * all three are edited together.
   */
  private val __firstProductAdded: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CartProduct",
      possibleTypes = listOf(
        "CartProduct"
      )
    )
    .selections(
      selections = CartProductFragmentSelections.__root
    )
    .build()
  )

  private val __lastProductAdded: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CartProduct",
      possibleTypes = listOf(
        "CartProduct"
      )
    )
    .selections(
      selections = CartProductFragmentSelections.__root
    )
    .build()
  )

  private val __bundleProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CartProduct",
      possibleTypes = listOf(
        "CartProduct"
      )
    )
    .selections(
      selections = CartProductFragmentSelections.__root
    )
    .build()
  )

  /**
   * bundleProducts is notNull().list(): the list itself may be null, but when present none of its
   * entries may be null, the opposite of the fully required lists built with a trailing notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "totalQuantity",
        type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "id",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "firstProductAdded",
        type = CartProduct.type
    )
    .selections(__firstProductAdded)
    .build(),
    CompiledField.Builder(
        name = "lastProductAdded",
        type = CartProduct.type
    )
    .selections(__lastProductAdded)
    .build(),
    CompiledField.Builder(
        name = "bundleProducts",
        type = CartProduct.type.notNull().list()
    )
    .selections(__bundleProducts)
    .build()
  )
}
