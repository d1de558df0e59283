/*
 * Lists the two fields of an opening period fragment, closeTime and openTime, both required values
 * of the LocalTime type, with no nested selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.LocalTime

public object OpeningPeriodFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "closeTime",
      type =
          LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "openTime",
      type =
          LocalTime.type.notNull()
    ).build()
  )
}
