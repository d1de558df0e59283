package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Generic interface for all purchase types
 */
class GenericPurchase {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "GenericPurchase"
        )
        .build()
    }
}
