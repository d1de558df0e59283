/*
 * Defines the Apollo ObjectType for CreditCardPaymentMethod and declares that it implements the
 * PaymentMethod interface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class CreditCardPaymentMethod {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("CreditCardPaymentMethod").interfaces(listOf(
      PaymentMethod.type
    )).build()
  }
}
