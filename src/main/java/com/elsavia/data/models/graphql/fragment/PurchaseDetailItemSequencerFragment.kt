/*
 * Holds one progress step: two status flags, a required label and a state that may be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.StatusType

data class PurchaseDetailItemSequencerFragment(
  val isCompleted: Boolean,
  val isInProgress: Boolean,
  val label: String,
  val state: StatusType?
) : Fragment.Data
