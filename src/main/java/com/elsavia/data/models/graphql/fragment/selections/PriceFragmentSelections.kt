/*
 * Describes the selections of a price object for Apollo. Five of its six fields are objects, each
 * backed by a private sub-list that requests __typename and spreads the matching fragment's root,
 * while priceType is a plain typed field. Three of these sub-lists reuse
 * AmountFragmentSelections.__root, so a change there reshapes every amount read through this
 * fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.Discount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PriceMeasure
import com.elsavia.data.models.graphql.type.PriceType

object PriceFragmentSelections {
  /**
   * current, currentTaxFree and newPrice hold identical lists that spread the Amount fragment. All
   * sub-lists must stay above __root, since Kotlin initializes object properties in textual order
   * and a later one would be null when __root reads it.
   */
  private val current: List<CompiledSelection> = listOf(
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

  private val currentTaxFree: List<CompiledSelection> = listOf(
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

  private val discount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Discount",
      possibleTypes = listOf("Discount")
    ).selections(
      selections = DiscountFragmentSelections.__root
    ).build()
  )

  /**
   * This sub-list nests further: PriceMeasureFragmentSelections.__root itself spreads the Amount
   * fragment for its price, so a per-unit price reaches Amount two levels down.
   */
  private val pricePerUnitOfMeasure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PriceMeasure",
      possibleTypes = listOf("PriceMeasure")
    ).selections(
      selections = PriceMeasureFragmentSelections.__root
    ).build()
  )

  private val newPrice: List<CompiledSelection> = listOf(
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

  /**
   * Only current is non-null. currentTaxFree, discount, pricePerUnitOfMeasure, priceType and
   * newPrice are declared without notNull() and may be null, so a response without a discount
   * still matches this shape.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "current",
      type = Amount.type.notNull()
    ).selections(current).build(),
    CompiledField.Builder(
      name = "currentTaxFree",
      type = Amount.type
    ).selections(currentTaxFree).build(),
    CompiledField.Builder(
      name = "discount",
      type = Discount.type
    ).selections(discount).build(),
    CompiledField.Builder(
      name = "pricePerUnitOfMeasure",
      type = PriceMeasure.type
    ).selections(pricePerUnitOfMeasure).build(),
    CompiledField.Builder(
      name = "priceType",
      type = PriceType.type
    ).build(),
    CompiledField.Builder(
      name = "newPrice",
      type = Amount.type
    ).selections(newPrice).build()
  )
}
