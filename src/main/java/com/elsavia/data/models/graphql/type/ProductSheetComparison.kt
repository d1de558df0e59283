/*
 * Holds the Apollo ObjectType descriptor for the GraphQL name ProductSheetComparison.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductSheetComparison
class ProductSheetComparison {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductSheetComparison").build()
    }
}
