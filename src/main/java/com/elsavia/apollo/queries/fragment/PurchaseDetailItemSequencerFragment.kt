/*
 * Describes one step in a purchase's progress: completion and in-progress flags, a label and an
 * optional status.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.StatusType

data class PurchaseDetailItemSequencerFragment(
  val isCompleted: Boolean,
  val isInProgress: Boolean,
  val label: String,
  val state: StatusType?,
) : Fragment.Data
