/*
 * Provides the Apollo InterfaceType descriptor for GenericSticker, which FlapSticker's object type
 * lists as implemented.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

class GenericSticker {
    companion object {
        val type: InterfaceType = InterfaceType.Builder(
            name = "GenericSticker"
        ).build()
    }
}
