/*
 * Describes the selection tree of a simulated loyalty gain: a required amount object, read through
 * AmountFragmentSelections, and a required withProgram value. The amount list must stay above
 * rootSelections, because Kotlin initializes object properties top to bottom and the root embeds
 * it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProgramLoyalty

object SimulatedLoyaltyGainSelections {
  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.__root).build()
  )

  /**
   * withProgram is built without selections(), so it is read as a leaf value with nothing beneath
   * it.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(amount).build(),
    CompiledField.Builder(
      name = "withProgram",
      type = ProgramLoyalty.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection>
    get() = rootSelections
}
