/*
 * Holds the schema descriptor for the DurabLifeDeviceDetail object type, with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class DurabLifeDeviceDetail() {
    companion object {
        val type: ObjectType = ObjectType.Builder("DurabLifeDeviceDetail").build()
    }
}
