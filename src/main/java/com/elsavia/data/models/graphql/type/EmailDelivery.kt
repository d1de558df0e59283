package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

/**
 * All information about an email delivery
 */
class EmailDelivery {
    companion object {
        /**
         * Only the name is set; this descriptor declares no interfaces.
         */
        val type: ObjectType = ObjectType.Builder(
            name = "EmailDelivery"
        )
        .build()
    }
}
