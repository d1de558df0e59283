/*
 * Exposes the schema's Mutation root name as a static Apollo ObjectType.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
    companion object {
        val type = ObjectType(
          name = "Mutation"
        )
    }
}
