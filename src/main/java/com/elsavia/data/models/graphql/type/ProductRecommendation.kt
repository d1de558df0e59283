/*
 * Holds the Apollo ObjectType descriptor for the GraphQL name ProductRecommendation.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductRecommendation
class ProductRecommendation {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductRecommendation").build()
    }
}
