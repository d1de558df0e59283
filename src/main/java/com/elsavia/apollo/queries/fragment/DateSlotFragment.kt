/*
 * Holds one date with optional start and end times, decoded by the matching response adapter.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalTime
import com.apollographql.apollo.api.Fragment

data class DateSlotFragment(
  val date: BLGLocalDate,
  val startTime: BLGLocalTime?,
  val endTime: BLGLocalTime?
) : Fragment.Data
