/*
 * Holds one purchase line: its id, quantity, amounts with and without taxes, and a product
 * wrapping the product fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class LightPurchaseItemFragment(
  val id: Int,
  val product: Product,
  val quantity: Int,
  val amountWithTaxes: Double,
  val amountWithoutTaxes: Double
) : Fragment.Data {
  data class Product(
    val __typename: String,
    val lightPurchaseProductFragment: LightPurchaseProductFragment
  )
}
