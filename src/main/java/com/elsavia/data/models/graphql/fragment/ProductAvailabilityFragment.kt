/*
 * Holds a product's restock-alert flag and an optional stock whose fields come from
 * ProductStockAvailabilityFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductAvailabilityFragment(
  val canSubscribeRestockAlert: Boolean,
  val stock: Stock?
) : Fragment.Data {
  data class Stock(
    val __typename: String,
    val productStockAvailabilityFragment: ProductStockAvailabilityFragment
  )
}
