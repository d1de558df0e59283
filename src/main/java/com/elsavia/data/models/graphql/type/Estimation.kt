package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Represents the state of a user estimation
 */
class Estimation {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "Estimation"
        )
        .build()
    }
}
