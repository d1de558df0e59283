/*
 * Holds a GraphQL fragment's result as a type name plus three optional branches, each wrapping one
 * fragment model under its own type name.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Each On field is nullable, so callers have to check for null before they use the wrapped
 * fragment.
 */
data class DeliveryInfoProviderFragment(
  val __typename: String,
  val onHomeDeliveryDetail: OnHomeDeliveryDetail?,
  val onPickupDeliveryDetail: OnPickupDeliveryDetail?,
  val onSiteDeliveryInfo: OnSiteDeliveryInfo?,
) : Fragment.Data {
  data class OnHomeDeliveryDetail(
    val __typename: String,
    val homeDeliveryDetailFragment: HomeDeliveryDetailFragment,
  )

  data class OnPickupDeliveryDetail(
    val __typename: String,
    val pickupDeliveryDetailFragment: PickupDeliveryDetailFragment,
  )

  data class OnSiteDeliveryInfo(
    val __typename: String,
    val siteDeliveryInfoFragment: SiteDeliveryInfoFragment,
  )
}
