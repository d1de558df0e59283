/*
 * Carries the single required opening reason code of an incident.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseDetailMkpIncidentFragment(
  val openingReasonCode: String
) : Fragment.Data
