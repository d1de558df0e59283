/*
 * Declares an Apollo ObjectType descriptor for the GraphQL name ProductComparison, built once in
 * the companion.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductComparison
class ProductComparison {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductComparison").build()
    }
}
