/*
 * Selects one opening period as a pair of required local times: an opening time and a closing
 * time.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.LocalTime

object OpeningPeriodFragmentSelections {
  /**
   * Plain scalar fields with no __typename and no nested selection, so the day-hour selection
   * spreads this list as it is.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "openTime",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "closeTime",
      type = LocalTime.type.notNull()
    ).build()
  )
}
