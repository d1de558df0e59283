/*
 * Holds a pickup option: an optional availability time, the pickup method and readiness, and
 * metadata pairing its __typename with a nested PromiseMetadataFragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PromiseStorePickupMethod
import com.elsavia.apollo.queries.type.PromiseStorePickupReadiness

data class PromiseStorePickupOptionFragment(
  val availableFrom: BLGOffsetDateTime?,
  val metadata: Metadata,
  val method: PromiseStorePickupMethod,
  val readiness: PromiseStorePickupReadiness
) : Fragment.Data {
  data class Metadata(
    val __typename: String,
    val promiseMetadataFragment: PromiseMetadataFragment
  )
}
