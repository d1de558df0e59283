/*
 * Holds the __typename plus one optional fragment for each of three concrete types: home delivery,
 * pickup, and site delivery.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryInfoProviderFragment(
  val __typename: String,
  val homeDeliveryDetailFragment: HomeDeliveryDetailFragment?,
  val pickupDeliveryDetailFragment: PickupDeliveryDetailFragment?,
  val siteDeliveryInfoFragment: SiteDeliveryInfoFragment?
) : Fragment.Data
