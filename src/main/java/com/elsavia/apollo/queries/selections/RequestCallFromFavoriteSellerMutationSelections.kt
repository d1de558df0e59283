/*
 * Describes the requestCallFromFavoriteSeller mutation. It sends one inputRequestCall variable and
 * gets back a required Boolean, so there are no nested fields.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object RequestCallFromFavoriteSellerMutationSelections {
  /**
   * The argument and the variable share the name inputRequestCall.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestCallFromFavoriteSeller",
      type = GraphQLBoolean.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.__requestCallFromFavoriteSeller_inputRequestCall
        ).value(CompiledVariable("inputRequestCall")).build()
      )
    ).build()
  )
}
