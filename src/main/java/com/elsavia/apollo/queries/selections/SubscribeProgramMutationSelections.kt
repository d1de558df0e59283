/*
 * Declares the selection for the subscribeProgram mutation: a single non-null Boolean field with
 * no nested selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object SubscribeProgramMutationSelections {
  /**
   * The inputSubscription argument is bound to a variable with the same name, which the operation
   * must declare.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeProgram", 
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__subscribeProgram_inputSubscription
      ).value(CompiledVariable("inputSubscription")
      ).build()
    )).build()
  )
}
