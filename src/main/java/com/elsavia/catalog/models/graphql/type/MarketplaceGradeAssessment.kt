/*
 * Holds the schema name MarketplaceGradeAssessment as an Apollo ObjectType in a companion
 * constant, reachable without an instance.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Détail d'une note d'une variation
 */
class MarketplaceGradeAssessment {
    companion object {
        val type = ObjectType(
          name = "MarketplaceGradeAssessment"
        )
    }
}
