/*
 * Describes the result of the sendEmailReportDeliveryProblem mutation: one field that takes the
 * inputEmailDeliveryProblem variable and returns a non-null Boolean. The scalar result needs no
 * nested selections, so __root is the whole tree and there is no private helper list.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object SendEmailReportDeliveryProblemMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendEmailReportDeliveryProblem",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__sendEmailReportDeliveryProblem_inputEmailDeliveryProblem)
          .value(CompiledVariable("inputEmailDeliveryProblem")).build()
      ))
      .build()
  )
}
