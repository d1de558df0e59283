/*
 * Selects the start and end times of one opening slot.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.LocalTime

object StoreOpeningSlotFragmentSelections {
  /**
   * from and to are both non-null LocalTime values. This is the leaf list reused by
   * StoreOpeningDayFragmentSelections for every slot.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "from",
      type = LocalTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = LocalTime.type.notNull()
    ).build()
  )
}
