/*
 * Holds the start and end local times of one store opening slot.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalTime
import com.apollographql.apollo.api.Fragment

data class StoreOpeningSlotFragment(
  val from: BLGLocalTime,
  val to: BLGLocalTime,
) : Fragment.Data
