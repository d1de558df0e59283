/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL name ProductVendor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductVendor
class ProductVendor {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductVendor").build()
    }
}
