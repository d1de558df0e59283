/*
 * Holds one intake step: its kind and whether it is done, both non-null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind

data class SupportInterventionIntakeStepFragment(
  val isDone: Boolean,
  val kind: SupportInterventionIntakeStepKind,
) : Fragment.Data
