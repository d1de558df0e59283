/*
 * Holds a purchased product's fields; only reference and commercialLabel are non-null, and
 * Condition pairs the object's __typename with a product-condition fragment parsed from that same
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseProductFragment(
  val typology: String?,
  val materialType: String?,
  val reference: String,
  val commercialLabel: String,
  val image: String?,
  val notices: List<String>?,
  val condition: Condition?,
  val display: Boolean?,
  val displayableAsPDP: Boolean?,
  val isEligibleSAV: Boolean?
) : Fragment.Data {
  data class Condition(
    val __typename: String,
    val productConditionFragment: ProductConditionFragment
  )
}
