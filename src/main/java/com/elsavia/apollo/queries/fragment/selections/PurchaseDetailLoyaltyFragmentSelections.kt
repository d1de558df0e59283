/*
 * Lists the fields read for a loyalty entry among purchase products. These apply when an
 * AnyPurchaseProduct element has __typename PurchaseDetailLoyalty. The amount object is read
 * through AmountFragmentSelections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString

object PurchaseDetailLoyaltyFragmentSelections {
  /**
   * Declared before __root so it is already set when __root is built. The __typename field lets
   * the Amount fragment apply only to an object of that type.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type
    )
    .selections(__amount)
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imgUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
