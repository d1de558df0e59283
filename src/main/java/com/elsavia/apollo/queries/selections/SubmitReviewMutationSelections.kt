/*
 * Describes the result of the submitReview mutation, a single field that takes the review variable
 * and returns a non-null Boolean. As a scalar it carries no sub-selections, so __root alone makes
 * up the tree.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

public object SubmitReviewMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submitReview",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__submitReview_review)
          .value(CompiledVariable("review")).build()
      ))
      .build()
  )
}
