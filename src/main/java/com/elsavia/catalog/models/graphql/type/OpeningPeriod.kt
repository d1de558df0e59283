/*
 * Exposes the OpeningPeriod schema object name as a static Apollo ObjectType, with no instance
 * state.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Les périodes d'ouverture
 */
class OpeningPeriod {
    companion object {
        val type = ObjectType(
          name = "OpeningPeriod"
        )
    }
}
