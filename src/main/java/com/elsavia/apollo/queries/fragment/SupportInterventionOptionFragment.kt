package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.SupportInterventionKind

/**
 * Only description and price may be null. The response adapter rejects the data when any other
 * field is absent.
 */
data class SupportInterventionOptionFragment(
  /**
   * Support intervention code
   */
  val code: String,
  /**
   * [description] of intervention
   */
  val description: String?,
  /**
   * [highlights] of the intervention
   */
  val highlights: List<String>,
  val isQualireparApplied: Boolean,
  /**
   * is Qualirepar eligible
   */
  val isQualireparEligible: Boolean,
  /**
   * Support intervention kind
   */
  val kind: SupportInterventionKind,
  /**
   * [name] of the intervention
   */
  val name: String,
  /**
   * [SupportInterventionPriceFragment]
   */
  val price: Price?
) : Fragment.Data {
  /**
   * Holds the __typename of the price object and the price fragment, both read from that same JSON
   * object.
   */
  data class Price(
    val __typename: String,
    val supportInterventionPriceFragment: SupportInterventionPriceFragment
  )
}
