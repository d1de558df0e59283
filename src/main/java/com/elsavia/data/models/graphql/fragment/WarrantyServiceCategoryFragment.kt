/*
 * Models a warranty service category: required code, nullable legal warranty and a list of values,
 * each pairing its typename with a nested fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class WarrantyServiceCategoryFragment(
  val code: String,
  val legalWarranty: LegalWarranty?,
  val values: List<Value>,
) : Fragment.Data {
  data class LegalWarranty(
    val __typename: String,
    val legalWarrantyFragment: LegalWarrantyFragment,
  )

  data class Value(
    val __typename: String,
    val warrantyServiceFragment: WarrantyServiceFragment,
  )
}
