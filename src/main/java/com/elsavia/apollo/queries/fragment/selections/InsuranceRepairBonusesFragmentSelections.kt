/*
 * Describes, as a tree of compiled selections, which fields a repair-bonus response carries: an
 * amount, a claim, a product and two string identifiers. Each of the three private lists requests
 * __typename and then splices in another object's __root through a fragment whose condition names
 * the single matching type. This keeps the nested shapes in one place and shares them. __root is
 * the only public entry and reads the private lists, so they must stay declared above it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.InsuranceContractRepairBonusClaim
import com.elsavia.apollo.queries.type.InsuranceContractRepairBonusProduct

object InsuranceRepairBonusesFragmentSelections {
  /**
   * Kotlin object properties initialise from top to bottom, so if this list moved below __root,
   * __root would capture null instead of it.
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

  private val __claim: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContractRepairBonusClaim",
      possibleTypes = listOf("InsuranceContractRepairBonusClaim")
    ).selections(InsuranceContractRepairBonusClaimFragmentSelections.__root).build()
  )

  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContractRepairBonusProduct",
      possibleTypes = listOf("InsuranceContractRepairBonusProduct")
    ).selections(InsuranceContractRepairBonusProductFragmentSelections.__root).build()
  )

  /**
   * Every field here is notNull, so a response that leaves out any of these five fields, or sends
   * null for one, does not match this shape.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "claim",
      type = InsuranceContractRepairBonusClaim.type.notNull()
    ).selections(__claim).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = InsuranceContractRepairBonusProduct.type.notNull()
    ).selections(__product).build(),
    CompiledField.Builder(
      name = "referenceId",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
