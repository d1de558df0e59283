/*
 * Describes the result of the sendEmailDeleteAccount mutation, which takes the inputEmailDelete
 * variable and returns a non-null Boolean. Because the result is a scalar, the field has no
 * sub-selections and no __typename, unlike the object-returning selections in this package.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object SendEmailDeleteAccountMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendEmailDeleteAccount",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__sendEmailDeleteAccount_inputEmailDelete)
          .value(CompiledVariable("inputEmailDelete")).build()
      ))
      .build()
  )
}
