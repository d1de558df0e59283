/*
 * Describes the removeCustomerPaymentCard mutation. It takes one argument and returns a required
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

public object RemoveCustomerPaymentCardMutationSelections {
  /**
   * The schema argument is named id, but its value comes from a variable called paymentCardId. The
   * operation must therefore declare paymentCardId, not id.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeCustomerPaymentCard",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__removeCustomerPaymentCard_id
        ).value(CompiledVariable("paymentCardId")).build()
      )
    ).build()
  )
}
