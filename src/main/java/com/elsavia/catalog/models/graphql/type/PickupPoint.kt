/*
 * Exposes the PickupPoint schema object name as a static Apollo ObjectType, with no fields.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Un point de collecte
 */
class PickupPoint {
    companion object {
        val type = ObjectType(
          name = "PickupPoint"
        )
    }
}
