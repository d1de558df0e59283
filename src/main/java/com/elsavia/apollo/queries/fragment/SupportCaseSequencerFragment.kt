/*
 * Holds one support case's label, an optional period that wraps a date-slot fragment with its
 * __typename, and an optional status.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.StatusType

data class SupportCaseSequencerFragment(
  val label: String,
  val period: Period?,
  val state: StatusType?
) : Fragment.Data {
  data class Period(
    val __typename: String,
    val dateSlotFragment: DateSlotFragment
  )
}
