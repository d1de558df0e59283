/*
 * Provides the Apollo ObjectType descriptor for Geolocation, built from its schema name alone.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class Geolocation {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "Geolocation"
        )
        .build()
    }
}
