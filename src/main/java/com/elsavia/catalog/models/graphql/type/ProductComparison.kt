/*
 * Exposes the ProductComparison schema object name as a static Apollo ObjectType, with no fields.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductComparison {
    companion object {
        val type = ObjectType(
          name = "ProductComparison"
        )
    }
}
