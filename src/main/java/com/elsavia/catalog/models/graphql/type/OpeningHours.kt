/*
 * Exposes the OpeningHours schema object name as a static Apollo ObjectType, with no instance
 * state.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Les horaires d'ouverture
 */
class OpeningHours {
    companion object {
        val type = ObjectType(
          name = "OpeningHours"
        )
    }
}
