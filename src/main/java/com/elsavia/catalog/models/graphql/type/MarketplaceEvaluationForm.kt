/*
 * Holds the schema name MarketplaceEvaluationForm as an Apollo ObjectType, kept in a companion
 * constant so no instance is needed.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Une grille d'évaluation d'un produit
 */
class MarketplaceEvaluationForm {
    companion object {
        val type = ObjectType(
          name = "MarketplaceEvaluationForm"
        )
    }
}
