/*
 * Declares the GraphQL object type CreditCardPaymentMethod as one that implements the
 * PaymentMethod interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class CreditCardPaymentMethod {
    companion object {
        val type = ObjectType.Builder("CreditCardPaymentMethod").interfaces(listOf(PaymentMethod.type)).build()
    }
}
