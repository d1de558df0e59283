/*
 * Holds an intake state as an optional current step kind and a required list of steps, each
 * pairing a type name with its step fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SupportInterventionIntakeStepKind

data class SupportInterventionIntakeStateFragment(
  val currentStep: SupportInterventionIntakeStepKind?,
  val steps: List<Step>,
) : Fragment.Data {
  data class Step(
    val __typename: String,
    val supportInterventionIntakeStepFragment: SupportInterventionIntakeStepFragment,
  )
}
