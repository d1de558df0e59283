/*
 * Describes the buy-back estimation request. The getEstimation field takes one argument, bound to
 * the inputEstimation variable, and its result is read through EstimationFragmentSelections on the
 * Estimation type. Control flows from __root to the private nested list and from there to the
 * fragment's own root list. Declaration order therefore has to be kept.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.EstimationFragmentSelections
import com.elsavia.data.models.graphql.type.Estimation
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query

public object GetBuyBackEstimationQuerySelections {
  /**
   * __typename accompanies the fragment so the response object can be matched to the Estimation
   * type condition, the only possible type listed.
   */
  private val __getEstimation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Estimation",
      possibleTypes = listOf(
        "Estimation"
      )
    )
    .selections(EstimationFragmentSelections.__root)
    .build()
  )

  /**
   * The result type is nullable, so an estimation that cannot be made may come back as null
   * instead of an Estimation object.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getEstimation",
      type = Estimation.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__getEstimation_inputEstimation).value(CompiledVariable("inputEstimation")).build()
    ))
    .selections(__getEstimation)
    .build()
  )
}
