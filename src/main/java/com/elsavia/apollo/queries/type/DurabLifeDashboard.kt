/*
 * Holds the schema descriptor for the DurabLifeDashboard object type, without interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DurabLifeDashboard() {
    companion object {
        val type: ObjectType = ObjectType.Builder("DurabLifeDashboard").build()
    }
}
