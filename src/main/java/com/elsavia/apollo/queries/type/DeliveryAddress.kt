/*
 * Holds the Apollo schema descriptor for the GraphQL object type DeliveryAddress.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DeliveryAddress {
    companion object {
        val type = ObjectType.Builder("DeliveryAddress").build()
    }
}
