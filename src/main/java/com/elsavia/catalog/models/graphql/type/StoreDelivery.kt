/*
 * Holds the GraphQL ObjectType descriptor named StoreDelivery in its companion's type field.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class StoreDelivery {
    companion object {
        val type: ObjectType = ObjectType(name = "StoreDelivery")
    }
}
