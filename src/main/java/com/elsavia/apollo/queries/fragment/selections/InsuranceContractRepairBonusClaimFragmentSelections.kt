/*
 * Lists the one field requested for a repair bonus claim: availableClaimUrl, a string that may be
 * null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

object InsuranceContractRepairBonusClaimFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableClaimUrl",
      type = GraphQLString.type
    ).build()
  )
}
