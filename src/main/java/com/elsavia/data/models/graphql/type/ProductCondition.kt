/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL name ProductCondition.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductCondition
class ProductCondition {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductCondition").build()
    }
}
