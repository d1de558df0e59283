/*
 * Lists the fields read for a comparator: a required label and a list of property comparisons.
 * Each property comparison is shaped by the shared property comparison selection, reached through
 * a __typename check.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.PropertyComparison

object ComparatorFragmentSelections {
  /**
   * Applied to every element of the properties list; the fragment matches elements whose
   * __typename is PropertyComparison.
   */
  private val __properties: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PropertyComparison",
      possibleTypes = listOf("PropertyComparison")
    ).selections(PropertyComparisonFragmentSelections.root).build()
  )

  /**
   * properties has neither the list nor its items marked notNull, so the list can be null and so
   * can any element in it.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "properties",
      type = PropertyComparison.type.list()
    ).selections(__properties).build()
  )
}
