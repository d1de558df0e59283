/*
 * Lists the fields of a payment method purchase detail fragment: a required amount object read
 * through the amount fragment and a required method label string. The private amount list must
 * precede __root, which reads it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString

public object PaymentMethodPurchaseDetailFragmentSelections {
  /**
   * __typename is selected alongside the Amount inline fragment so the fragment's possible type
   * can be checked against the returned object.
   */
  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type =
          Amount.type.notNull()
    )
    .selections(amount)
    .build(),
    CompiledField.Builder(
      name = "methodLabel",
      type =
          GraphQLString.type.notNull()
    ).build()
  )
}
