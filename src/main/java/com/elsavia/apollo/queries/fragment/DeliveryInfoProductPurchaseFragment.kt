/*
 * Holds a parsed product-purchase delivery result: a required delivery type, an optional provider
 * wrapping DeliveryInfoProviderFragment, and an optional tracking URL.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.DeliveryTypeProduct

data class DeliveryInfoProductPurchaseFragment(
    val deliveryType: DeliveryTypeProduct,
    val provider: Provider?,
    val urlTracking: String?
) : Fragment.Data {
  data class Provider(
    val __typename: String,
    val deliveryInfoProviderFragment: DeliveryInfoProviderFragment
  )
}
