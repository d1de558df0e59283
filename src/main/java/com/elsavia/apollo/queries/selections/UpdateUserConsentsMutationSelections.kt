/*
 * Compiled selection for the updateUserConsents mutation. It returns a non-null Boolean and
 * selects nothing further.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object UpdateUserConsentsMutationSelections {
  /**
   * The inputConsents argument is fed from the variable inputUserConsents. The two names differ,
   * so a rename must follow the variable name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserConsents",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateUserConsents_inputConsents
      ).value(CompiledVariable("inputUserConsents")
      ).build()
    )).build()
  )
}
