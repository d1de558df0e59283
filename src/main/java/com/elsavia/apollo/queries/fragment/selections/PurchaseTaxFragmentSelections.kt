/*
 * Describes, as Apollo compiled selections, which fields the purchase-tax fragment reads: a
 * non-null amount object and a non-null taxType value. The amount field has its own nested list,
 * which reads __typename and then spreads the Amount fragment's root selections under an Amount
 * condition.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.TaxType

public object PurchaseTaxFragmentSelections {
  /**
   * Declared before __root because object properties initialize in declaration order, and __root
   * embeds this list as the child selection of amount.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(
      selections = __amount
    ).build(),
    CompiledField.Builder(
      name = "taxType",
      type = TaxType.type.notNull()
    ).build()
  )
}
