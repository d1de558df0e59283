/*
 * Describes three nullable LocalDate warranty fields, initial, extended and final, with no nested
 * selections, so any one date may be absent while the others are present.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.LocalDate

object DeviceWarrantyFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "initial",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "extended",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "final",
      type = LocalDate.type
    ).build()
  )
}
