/*
 * Fragment data with an optional promise and a required store info, each pairing a __typename with
 * an embedded fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PromiseStoreAvailabilityFragment(
  val promise: Promise?,
  val storeInfo: StoreInfo
) : Fragment.Data {
  data class Promise(
    val __typename: String,
    val promiseStorePickupOptionFragment: PromiseStorePickupOptionFragment
  )

  data class StoreInfo(
    val __typename: String,
    val promiseStoreInfoFragment: PromiseStoreInfoFragment
  )
}
