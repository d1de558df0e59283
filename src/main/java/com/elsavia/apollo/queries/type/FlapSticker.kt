/*
 * Declares the FlapSticker schema object type and registers it as implementing the GenericSticker
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class FlapSticker {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "FlapSticker")
                .interfaces(listOf(
                        GenericSticker.type
                ))
                .build()
    }
}
