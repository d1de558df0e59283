/*
 * Describes the updateEstimation mutation's response: a non-null Estimation whose argument is
 * bound to the inputUpdateEstimation variable and whose fields come from the shared estimation
 * fragment.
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
import com.elsavia.data.models.graphql.type.Mutation

object UpdateBuyBackEstimationMutationSelections {
  /**
   * These are the children of the returned Estimation. The fragment's only possible type is
   * Estimation, so its selections apply when __typename matches that name.
   */
  private val __updateEstimation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Estimation",
      possibleTypes = listOf("Estimation")
    ).selections(
      selections = EstimationFragmentSelections.__root
    ).build()
  )

  /**
   * The response is read under the top-level field name updateEstimation, so the server's reply
   * must carry the result under that key.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateEstimation",
      type = Estimation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__updateEstimation_inputUpdateEstimation
      ).value(CompiledVariable("inputUpdateEstimation")).build()
    ))
    .selections(__updateEstimation)
    .build()
  )
}
