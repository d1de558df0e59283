/*
 * Holds one optional claim URL as fragment data, null when absent.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceContractRepairBonusClaimFragment(
  val availableClaimUrl: String?,
) : Fragment.Data
