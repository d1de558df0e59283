/*
 * Describes the removeRenewalCard mutation's response: a single non-null Boolean with no child
 * selections, because the result is a scalar.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

/**
 * Holds one field with no selections of its own, so the Boolean is the whole answer. The argument
 * values are filled from the operation's variables at execution time.
 */
object RemoveRenewalCardMutationSelections {
  /**
   * There are two arguments, idJaltaLia and subscriptionType. Each one reads the variable with
   * the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeRenewalCard",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__removeRenewalCard_idJaltaLia
      ).value(CompiledVariable("idJaltaLia")).build(),
      CompiledArgument.Builder(
        Mutation.__removeRenewalCard_subscriptionType
      ).value(CompiledVariable("subscriptionType")).build()
    ))
    .build()
  )
}
