/*
 * Holds one promise response: an optional offer id, nullable home and email deliveries, and a
 * non-null store delivery list. Each delivery pairs its __typename with the matching fragment
 * model.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PromiseResponseFragment(
  val offerId: String?,
  val homeDeliveries: List<HomeDelivery>?,
  val storeDeliveries: List<StoreDelivery>,
  val emailDelivery: EmailDelivery?
) : Fragment.Data {
  data class HomeDelivery(
    val __typename: String,
    val homeDeliveryFragment: HomeDeliveryFragment
  )

  data class EmailDelivery(
    val __typename: String,
    val emailDeliveryFragment: EmailDeliveryFragment
  )

  data class StoreDelivery(
    val __typename: String,
    val storeDeliveryFragment: StoreDeliveryFragment
  )
}
