/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL name ProductDocument.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductDocument
class ProductDocument {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductDocument").build()
    }
}
