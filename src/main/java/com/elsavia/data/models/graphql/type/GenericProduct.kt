/*
 * Provides the Apollo InterfaceType descriptor for GenericProduct, built from its schema name
 * alone.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class GenericProduct {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "GenericProduct"
        ).build()
    }
}
