/*
 * Describes the updateUserConsents mutation for Apollo's runtime as a single non-null Boolean
 * field that takes one variable.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.Mutation

public object UpdateUserConsentsMutationSelections {
  /**
   * The result is a scalar, so this selection has no sub-selections, no __typename and no
   * fragment. The argument draws its value from the variable inputUserConsents.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserConsents",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUserConsents_inputConsents)
        .value(CompiledVariable("inputUserConsents")).build()
    )).build()
  )
}
