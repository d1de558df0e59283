/*
 * Exposes the GraphQL object type PaymentCard as an Apollo ObjectType constant.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class PaymentCard {
    companion object {
        val type: ObjectType = ObjectType.Builder(("PaymentCard")).build()
    }
}
