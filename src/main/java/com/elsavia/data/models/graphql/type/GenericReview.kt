/*
 * Provides the Apollo InterfaceType descriptor for GenericReview, built from its schema name
 * alone.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class GenericReview {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "GenericReview"
        ).build()
    }
}
