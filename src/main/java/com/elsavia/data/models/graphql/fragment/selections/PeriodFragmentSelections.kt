/*
 * Selects an opening period as two LocalTime fields, openTime and closeTime, both declared
 * non-null, with no nested selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.LocalTime

object PeriodFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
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
