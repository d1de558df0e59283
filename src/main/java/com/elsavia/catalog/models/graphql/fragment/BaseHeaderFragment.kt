/*
 * Holds header data: an optional site plus lists of orders and interventions, each pairing its
 * __typename with a fragment read from the same object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class BaseHeaderFragment(
    val site: Site?,
    val orders: List<Order>,
    val interventions: List<Intervention>
) : Fragment.Data {
  data class Site(
    val __typename: String,
    val siteFragment: SiteFragment
  )

  data class Order(
    val __typename: String,
    val purchaseFragment: PurchaseFragment
  )

  data class Intervention(
    val __typename: String,
    val aftersalesInterventionFragment: AftersalesInterventionFragment
  )
}
