/*
 * Holds the Apollo ObjectType descriptor for the GraphQL name ProductSheetComparator.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductSheetComparator
class ProductSheetComparator {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductSheetComparator").build()
    }
}
