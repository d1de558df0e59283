/*
 * Selects a date slot: a required date as a LocalDate scalar, and optional startTime and endTime
 * as LocalTime scalars.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.LocalTime

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object DateSlotFragmentSelections {
  /**
   * Because both times may be null, a slot can carry a date with no start time, no end time, or
   * neither.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = CompiledNotNullType(LocalDate.type)
    ).build(),
    CompiledField.Builder(
      name = "startTime",
      type = LocalTime.type
    ).build(),
    CompiledField.Builder(
      name = "endTime",
      type = LocalTime.type
    ).build(),
  )
}
