/*
 * Describes, as Apollo compiled selections, the response shape of the findInterventions query. The
 * root list wraps the private per-item list, which pairs __typename with the fields of the
 * aftersales intervention fragment.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.AftersalesInterventionFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Intervention

object FindInterventionsQuerySelections {
  /**
   * Declared before root because object properties initialize in textual order; placed below root,
   * this list would still be null when root is built.
   */
  private val findInterventions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Intervention",
          possibleTypes = listOf("Intervention")
      ).selections(AftersalesInterventionFragmentSelections.root).build()
  )

  /**
   * The type reads as [Intervention!]!, so neither the list nor any of its items may be null.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "findInterventions",
          type = Intervention.type.notNull().list().notNull()
      ).selections(findInterventions).build()
  )
}
