/*
 * Provides the Apollo ObjectType descriptor for FlapSticker, listing GenericSticker's interface
 * descriptor as implemented.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class FlapSticker {
    companion object {
        val type: ObjectType = ObjectType.Builder(
                name = "FlapSticker"
            )
            .interfaces(listOf(GenericSticker.type))
        .build()
    }
}
