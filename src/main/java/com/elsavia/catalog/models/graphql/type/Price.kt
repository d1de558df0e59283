/*
 * Exposes the Price schema object name as a static Apollo ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Un prix
 */
class Price {
    companion object {
        val type = ObjectType(
          name = "Price"
        )
    }
}
