/*
 * Holds the schema descriptor for the GenericPurchaseProduct interface type, which declares no
 * supertypes.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class GenericPurchaseProduct {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(name = "GenericPurchaseProduct")
                .build()
    }
}
