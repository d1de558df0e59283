/*
 * Holds the schema descriptor for the HomeDelivery object type, which declares no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class HomeDelivery {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "HomeDelivery")
                .build()
    }
}
