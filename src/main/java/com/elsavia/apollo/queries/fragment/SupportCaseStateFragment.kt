/*
 * Models a support case state whose kind is named by __typename, with one nullable member per
 * kind: draft and open carry cancellation flags (draft also resumability), closed carries a date
 * and archive flag, and cancelled carries a date.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment

data class SupportCaseStateFragment(
  val __typename: String,
  val onSupportCaseStateDraft: OnSupportCaseStateDraft?,
  val onSupportCaseStateOpen: OnSupportCaseStateOpen?,
  val onSupportCaseStateClosed: OnSupportCaseStateClosed?,
  val onSupportCaseStateCancelled: OnSupportCaseStateCancelled?
) : Fragment.Data {
  data class OnSupportCaseStateDraft(
    val isInterventionIntakeResumable: Boolean,
    val isCancellable: Boolean
  )

  data class OnSupportCaseStateOpen(
    val isCancellable: Boolean
  )

  data class OnSupportCaseStateClosed(
    val date: BLGOffsetDateTime,
    val isArchived: Boolean
  )

  data class OnSupportCaseStateCancelled(
    val date: BLGOffsetDateTime
  )
}
