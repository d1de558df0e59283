/*
 * Provides the PaypalPaymentMethod ObjectType descriptor, with PaymentMethod.type as its only
 * interface, so this schema type implements PaymentMethod.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Un moyen de paiement Paypal
 */
class PaypalPaymentMethod {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PaypalPaymentMethod"
    ).interfaces(listOf(PaymentMethod.type)).build()
  }
}
