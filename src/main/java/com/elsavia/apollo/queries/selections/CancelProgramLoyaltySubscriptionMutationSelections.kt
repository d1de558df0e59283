/*
 * Describes the cancelProgramLoyaltySubscription mutation for Apollo: one root field, bound to the
 * subscriptionId variable, that returns a non-null Boolean.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object CancelProgramLoyaltySubscriptionMutationSelections {
  /**
   * A scalar result needs no subselection list, so the builder chain sets only the argument before
   * build.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cancelProgramLoyaltySubscription",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__cancelProgramLoyaltySubscription_subscriptionId
        ).value(CompiledVariable("subscriptionId")).build()
      )).build()
  )
}
