/*
 * Declares the selection for the subscribeProductRestockAlert mutation: one non-null Boolean field
 * with nothing nested under it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object SubscribeProductRestockAlertMutationSelections {
  /**
   * The schema argument input reads the variable subscribeProductRestockAlertInput, so renaming
   * that variable in the operation means changing this string too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeProductRestockAlert", 
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__subscribeProductRestockAlert_input
      ).value(CompiledVariable("subscribeProductRestockAlertInput")
      ).build()
    )).build()
  )
}
