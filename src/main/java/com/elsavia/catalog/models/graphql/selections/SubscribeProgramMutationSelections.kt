/*
 * Describes the mutation's selection: one required boolean field, subscribeProgram, with no nested
 * fields, whose inputSubscription argument is taken from the operation variable of the same name.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean

object SubscribeProgramMutationSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeProgram",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "inputSubscription",
        value = CompiledVariable("inputSubscription")
      )
    )).build()
  )
}
