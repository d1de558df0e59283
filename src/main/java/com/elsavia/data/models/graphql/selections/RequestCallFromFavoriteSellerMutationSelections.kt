/*
 * Describes the requestCallFromFavoriteSeller mutation's response as one non-null Boolean field
 * with no children.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

object RequestCallFromFavoriteSellerMutationSelections {
  /**
   * The single argument, inputRequestCall, reads the operation variable of the same name, so
   * renaming that variable in the operation requires renaming it here too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "requestCallFromFavoriteSeller",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__requestCallFromFavoriteSeller_inputRequestCall
      ).value(CompiledVariable("inputRequestCall")).build()
    ))
    .build()
  )
}
