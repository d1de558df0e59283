/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL name ProductReview.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductReview
class ProductReview {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductReview").build()
    }
}
