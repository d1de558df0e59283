/*
 * Holds one result of a GraphQL fragment whose __typename selects the outcome: a success branch
 * carrying a list of options, each wrapping an option fragment, or an unavailable branch carrying
 * a reason; both branches are nullable.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SupportInterventionUnavailableReason

data class SupportInterventionOptionsResultFragment(
  val __typename: String,
  val onSupportInterventionOptionsSuccess: OnSupportInterventionOptionsSuccess?,
  val onSupportInterventionOptionsUnavailable: OnSupportInterventionOptionsUnavailable?
) : Fragment.Data {
  data class OnSupportInterventionOptionsSuccess(
    val options: List<Option>
  )

  data class OnSupportInterventionOptionsUnavailable(
    val reason: SupportInterventionUnavailableReason
  )

  data class Option(
    val __typename: String,
    val supportInterventionOptionFragment: SupportInterventionOptionFragment
  )
}
