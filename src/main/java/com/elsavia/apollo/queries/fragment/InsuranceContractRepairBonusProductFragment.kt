/*
 * Holds a product's required name and brand as fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class InsuranceContractRepairBonusProductFragment(
  val name: String,
  val brand: String,
) : Fragment.Data
