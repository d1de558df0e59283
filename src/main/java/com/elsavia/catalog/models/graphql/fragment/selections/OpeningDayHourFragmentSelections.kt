/*
 * Selects one day's opening hours as a required list of periods. Each period is shaped by the
 * shared opening period selection after a __typename check.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.OpeningPeriod

object OpeningDayHourFragmentSelections {
  /**
   * Applied to each period; the fragment matches elements typed OpeningPeriod.
   */
  private val __periods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningPeriod",
      possibleTypes = listOf("OpeningPeriod")
    ).selections(OpeningPeriodFragmentSelections.root).build()
  )

  /**
   * Neither the list nor its elements may be null, so a day with no periods is read as an empty
   * list.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "periods",
      type = OpeningPeriod.type.notNull().list().notNull()
    ).selections(__periods).build()
  )
}
