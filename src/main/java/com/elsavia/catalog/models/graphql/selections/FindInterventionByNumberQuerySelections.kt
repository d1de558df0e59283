/*
 * Compiled selections for a query that looks up one after-sales intervention by its number,
 * reading the intervention through the shared after-sales intervention fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.AftersalesInterventionFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Intervention

internal object FindInterventionByNumberQuerySelections {
  /**
   * __typename accompanies the fragment so a returned object can be matched to the Intervention
   * type condition.
   */
  private val findInterventionByNumber: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Intervention",
      possibleTypes = listOf(
        "Intervention")
    ).selections(AftersalesInterventionFragmentSelections.root).build()
  )
  
  /**
   * Unlike every other root field in these selection files, this type has no notNull, so
   * findInterventionByNumber may resolve to null and callers must handle a missing intervention.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "findInterventionByNumber", 
      type = Intervention.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "number",
          value = CompiledVariable("number")
        )
      )
    ).selections(findInterventionByNumber).build()
  )
}
