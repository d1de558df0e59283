/*
 * Holds one incident reason as a code and a label.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class MarketPlaceSaleIncidentReasonFragment(
  val code: String,
  val label: String
) : Fragment.Data
