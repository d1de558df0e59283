/*
 * Selects the opening periods of one day. Each period's fields come from PeriodFragmentSelections,
 * applied through an inline fragment whose type condition is OpeningPeriod.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OpeningPeriod

object OpeningDayHourFragmentSelections {
  private val __periods = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningPeriod",
      possibleTypes = listOf("OpeningPeriod")
    ).selections(PeriodFragmentSelections.__root).build()
  )

  /**
   * periods is a non-null list of non-null OpeningPeriod objects, so a day without periods is
   * described by an empty list, not by null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "periods",
        type = OpeningPeriod.type.notNull().list().notNull()
    )
    .selections(__periods).build()
  )
}
