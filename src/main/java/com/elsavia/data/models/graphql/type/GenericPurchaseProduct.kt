/*
 * Provides the Apollo InterfaceType descriptor for GenericPurchaseProduct, built from its schema
 * name alone.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class GenericPurchaseProduct {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "GenericPurchaseProduct"
        ).build()
    }
}
