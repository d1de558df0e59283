/*
 * Describes the cancelSupportCase mutation for Apollo: a single root field that takes the caseId
 * variable and returns a non-null Boolean.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object CancelSupportCaseMutationSelections {
  /**
   * No subselection is attached because the field is a scalar. The argument is a variable
   * reference, resolved from caseId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cancelSupportCase",
      type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          Mutation.__cancelSupportCase_caseId
        ).value(CompiledVariable("caseId")).build()
      )).build()
  )
}
