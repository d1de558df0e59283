/*
 * Describes the cancelProgramLoyaltySubscription mutation. It has one root field that takes its
 * subscriptionId argument from the operation variable of that name and returns a required Boolean.
 * Because the result is a scalar, there are no nested selections, no __typename and no fragment.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

@Suppress("RedundantVisibilityModifier")
public object CancelProgramLoyaltySubscriptionMutationSelections {
  /**
   * The notNull wrapper means the response must hold true or false here, never null. The variable
   * name subscriptionId must match the one the operation declares.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cancelProgramLoyaltySubscription",
      type = GraphQLBoolean.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__cancelProgramLoyaltySubscription_subscriptionId)
        .value(CompiledVariable("subscriptionId"))
        .build()))
    .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
