/*
 * Holds a support case's status: its StatusType, a display label and an optional BLGLocalDate.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.StatusType

data class SupportCaseStatusFragment(
  val state: StatusType,
  val label: String,
  val date: BLGLocalDate?
) : Fragment.Data
