/*
 * Describes, as Apollo compiled selections, which fields a jackpot fragment reads from a response
 * and how its nested objects are expanded. __root lists the scalar fields directly and hands the
 * two object-typed fields to the private lists __amount and __subJackpots. Each of those asks for
 * __typename and then spreads another fragment's __root. Kotlin initializes object properties in
 * declaration order, so the private lists must stay above __root, which reads them.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.SubJackpot

object JackpotFragmentSelections {
  /**
   * The nested selection for amount asks for __typename so Apollo can check the concrete type, and
   * the AmountFragmentSelections spread applies only when that type is "Amount".
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.__root).build()
  )

  private val __subJackpots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SubJackpot",
      possibleTypes = listOf("SubJackpot")
    ).selections(SubJackpotFragmentSelections.__root).build()
  )

  /**
   * expirationDate and earnTomorrow lack notNull, so they may be null. subJackpots is typed
   * [SubJackpot!]: the list itself may be null, but none of its elements may be.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "missingPointsForActivation",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "earnTomorrow",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "subJackpots",
      type = SubJackpot.type.notNull().list()
    ).selections(__subJackpots).build()
  )
}
