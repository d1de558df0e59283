/*
 * Selects the two vote counts of a review-feedback fragment, nbNegativeVotes and nbPositiveVotes,
 * both as required integers.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "LocalVariableName",
  "UNUSED_PARAMETER",
  "unused",
  "DEPRECATION",
  "USELESS_CAST",
  "RemoveExplicitTypeArguments",
  "ConvertArgumentToSet",
  "RemoveRedundantQualifierName"
)
public object ReviewFeedbackFragmentSelections {
  /**
   * Wrapping GraphQLInt.type in CompiledNotNullType declares each count as Int!, so a conforming
   * response never gives null for it. Being scalars, neither count takes a nested selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "nbNegativeVotes",
        type = CompiledNotNullType(GraphQLInt.type)
    ).build(),
    CompiledField.Builder(
        name = "nbPositiveVotes",
        type = CompiledNotNullType(GraphQLInt.type)
    ).build()
  )
}
