/*
 * Provides the Apollo ObjectType descriptor for EstimateProduct, carrying only its schema name.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class EstimateProduct {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "EstimateProduct"
        )
        .build()
    }
}
