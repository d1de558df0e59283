/*
 * Describes the GraphQL union DeliveryInfoProvider, whose possible members are the
 * SiteDeliveryInfo, PickupDeliveryDetail and HomeDeliveryDetail object types.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class DeliveryInfoProvider() {
    companion object {
        val type: UnionType = UnionType(
                name = "DeliveryInfoProvider",
                SiteDeliveryInfo.type
,
                PickupDeliveryDetail.type
,
                HomeDeliveryDetail.type
        )
    }
}
