/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL name ProductPicto.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductPicto
class ProductPicto {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductPicto").build()
    }
}
