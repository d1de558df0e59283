/*
 * Holds the Apollo schema descriptor for the GraphQL object type DeliveryDetailProduct.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DeliveryDetailProduct {
    companion object {
        val type = ObjectType.Builder("DeliveryDetailProduct").build()
    }
}
