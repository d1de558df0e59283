/*
 * Describes the Durability object type and records that it implements the BasePictoDetail
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class Durability() {
    companion object {
        val type: ObjectType = ObjectType.Builder("Durability").interfaces(
            listOf(
                BasePictoDetail.type,
            )
        ).build()
    }
}
