/*
 * Provides the Apollo InterfaceType descriptor for the GenericClause interface, built from its
 * name only.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

/**
 * A clause of any type.
 */
class GenericClause {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "GenericClause"
        ).build()
    }
}
