/*
 * Provides the Apollo InterfaceType descriptor for PaymentMethod, which PaypalPaymentMethod.type
 * lists among its interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Un moyen de paiement
 */
class PaymentMethod {
  companion object {
    val type: InterfaceType = InterfaceType.Builder(
      name = "PaymentMethod"
    ).build()
  }
}
