/*
 * Holds the Apollo schema descriptor for the GraphQL object type DeliveryDetailPromiseProduct.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DeliveryDetailPromiseProduct {
    companion object {
        val type = ObjectType.Builder("DeliveryDetailPromiseProduct").build()
    }
}
