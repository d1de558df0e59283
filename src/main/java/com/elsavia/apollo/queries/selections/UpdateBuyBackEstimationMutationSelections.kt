/*
 * Describes the fields that the buy-back estimation update mutation requests. The root field
 * updateEstimation passes the inputUpdateEstimation variable and selects __typename plus the
 * estimation fragment's selections on the returned Estimation. The private list sits above __root
 * so it is initialized before __root is built from it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.EstimationFragmentSelections
import com.elsavia.apollo.queries.type.Estimation
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

public object UpdateBuyBackEstimationMutationSelections {
  /**
   * The fragment targets Estimation with Estimation as its only possible type, so every non-null
   * result matches it.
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
   * The whole input object travels as one variable, inputUpdateEstimation, instead of as separate
   * field arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateEstimation",
      type = Estimation.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateEstimation_inputUpdateEstimation)
        .value(CompiledVariable("inputUpdateEstimation")).build()
    )).selections(__updateEstimation).build()
  )
}
