/*
 * Holds the Apollo schema descriptor for the GraphQL object type DeliveryInfoProductPurchase.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DeliveryInfoProductPurchase {
    companion object {
        val type = ObjectType.Builder("DeliveryInfoProductPurchase").build()
    }
}
