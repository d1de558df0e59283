/*
 * Holds the Apollo schema descriptor for the GraphQL object type DateSlot.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DateSlot {
    companion object {
        val type = ObjectType.Builder("DateSlot").build()
    }
}
