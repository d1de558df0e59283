/*
 * Describes the subscribeProgram mutation's response as a single non-null Boolean with no
 * children.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

object SubscribeProgramMutationSelections {
  /**
   * The only argument, inputSubscription, reads the operation variable of the same name. The
   * Boolean result is the whole response, so there is nothing nested to select.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeProgram",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__subscribeProgram_inputSubscription
      ).value(CompiledVariable("inputSubscription")).build()
    ))
    .build()
  )
}
