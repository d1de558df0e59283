/*
 * Holds the GraphQL ObjectType descriptor named WarrantyService, declared as implementing the
 * ServiceInterface type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class WarrantyService {
    companion object {
        val type: ObjectType = ObjectType(name = "WarrantyService", implements = listOf(ServiceInterface.type))
    }
}
