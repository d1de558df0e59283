/*
 * Apollo fragment data with read-only properties for a step's date, done flag, kind and label,
 * built by its response adapter.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SupportCaseStepKind

data class SupportCaseStepFragment(
  val date: BLGOffsetDateTime,
  val isDone: Boolean,
  val kind: SupportCaseStepKind,
  val label: String,
) : Fragment.Data
