/*
 * Exposes the ProductCondition schema object name as a static Apollo ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductCondition {
    companion object {
        val type = ObjectType(
          name = "ProductCondition"
        )
    }
}
