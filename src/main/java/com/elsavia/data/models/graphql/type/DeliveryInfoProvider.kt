/*
 * Declares DeliveryInfoProvider as an Apollo union whose possible members are SiteDeliveryInfo,
 * PickupDeliveryDetail and HomeDeliveryDetail.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.UnionType

class DeliveryInfoProvider {
  companion object {
    val type: UnionType =
        UnionType("DeliveryInfoProvider", SiteDeliveryInfo.type, PickupDeliveryDetail.type,
            HomeDeliveryDetail.type)
  }
}
