/*
 * Describes the returnPurchase mutation. It takes one input argument and returns a required
 * Boolean with no sub-selection.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object ReturnPurchaseMutationSelections {
  /**
   * The schema argument is input, but it reads the variable purchaseReturnInput. The operation has
   * to declare a variable with that name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "returnPurchase",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__returnPurchase_input
        ).value(CompiledVariable("purchaseReturnInput")).build()
      )
    ).build()
  )
}
