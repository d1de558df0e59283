/*
 * Describes the sendEmailDeleteAccount mutation's response as one non-null Boolean with no child
 * selections.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

object SendEmailDeleteAccountMutationSelections {
  /**
   * The inputEmailDelete argument reads the operation variable of the same name. Because the
   * result is a scalar, no __typename or fragment is needed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendEmailDeleteAccount",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__sendEmailDeleteAccount_inputEmailDelete
      ).value(CompiledVariable("inputEmailDelete")).build()
    ))
    .build()
  )
}
