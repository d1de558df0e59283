/*
 * Declares the Apollo ObjectType descriptor for the GraphQL name ProductStockAvailability, built
 * once.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductStockAvailability
class ProductStockAvailability {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductStockAvailability").build()
    }
}
