/*
 * Compiled selection for the initiateInsuranceContractRepairBonusClaim mutation: it sends the
 * initiateInput variable as the input argument and reads back a single non-null string, so there
 * is no sub-selection.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

public object InitiateInsuranceContractRepairBonusClaimMutationSelections {
  /**
   * The operation variable is named initiateInput while the schema argument is input; renaming the
   * variable means changing this string too.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "initiateInsuranceContractRepairBonusClaim",
      type = GraphQLString.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__initiateInsuranceContractRepairBonusClaim_input
      ).value(CompiledVariable("initiateInput")).build()
    )).build()
  )
}
