/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL name ProductName.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductName
class ProductName {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductName").build()
    }
}
