/*
 * Holds the schema descriptor for the GenericSticker interface, which FlapSticker declares as
 * implemented.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class GenericSticker {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(name = "GenericSticker")
                .build()
    }
}
