/*
 * Model holding an opening time and a closing time, both BLGLocalTime.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalTime
import com.apollographql.apollo.api.Fragment

data class OpeningPeriodFragment(
  val closeTime: BLGLocalTime,
  val openTime: BLGLocalTime
) : Fragment.Data
