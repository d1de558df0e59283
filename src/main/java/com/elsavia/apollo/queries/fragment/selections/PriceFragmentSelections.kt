/*
 * Describes a price: a required current amount, plus an optional tax-free amount, discount, price
 * type and new price. Three of the nested fields are amounts, and each gets its own private
 * sub-selection with identical content that spreads AmountFragmentSelections under an Amount type
 * condition. Discount follows the same pattern with DiscountFragmentSelections. All private lists
 * precede __root because Kotlin initialises object properties in declaration order and __root
 * reads them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.Discount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PriceType

object PriceFragmentSelections {
  /**
   * Used by current, which is non-null. The same shape is repeated for currentTaxFree and
   * newPrice, so a change to the amount fields belongs in AmountFragmentSelections rather than in
   * these three lists.
   */
  private val __current: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * Used by currentTaxFree. Its content matches __current, but it is a separate list bound to this
   * one field.
   */
  private val __currentTaxFree: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * Discount sub-selection, whose fields come from DiscountFragmentSelections when the returned
   * type is Discount.
   */
  private val __discount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Discount",
      possibleTypes = listOf(
        "Discount"
      )
    ).selections(
      selections = DiscountFragmentSelections.__root
    ).build()
  )

  /**
   * Used by newPrice, again with the same Amount fields as __current.
   */
  private val __newPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * priceType is selected as a leaf with no sub-selection, unlike the four amount and discount
   * fields around it. Only current is non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "current",
      type = Amount.type.notNull()
    ).selections(
      selections = __current
    ).build(),
    CompiledField.Builder(
      name = "currentTaxFree",
      type = Amount.type
    ).selections(
      selections = __currentTaxFree
    ).build(),
    CompiledField.Builder(
      name = "discount",
      type = Discount.type
    ).selections(
      selections = __discount
    ).build(),
    CompiledField.Builder(
      name = "priceType",
      type = PriceType.type
    ).build(),
    CompiledField.Builder(
      name = "newPrice",
      type = Amount.type
    ).selections(
      selections = __newPrice
    ).build()
  )
}
