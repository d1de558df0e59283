/*
 * One store schedule day: its weekday, closed and exceptional flags, and slots pairing a type name
 * with a slot fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.DayOfWeek

data class StoreOpeningDayFragment(
  val day: DayOfWeek,
  val isClosed: Boolean,
  val isExceptional: Boolean,
  val slots: List<Slot>,
) : Fragment.Data {
  data class Slot(
    val __typename: String,
    val storeOpeningSlotFragment: com.elsavia.apollo.queries.fragment.StoreOpeningSlotFragment,
  )
}
