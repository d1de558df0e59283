/*
 * Provides a single Apollo ObjectType descriptor named PaymentSimulationInstallment, built through
 * ObjectType.Builder without any interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Echéance de l'échéancier de paiement
 */
class PaymentSimulationInstallment {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PaymentSimulationInstallment"
    ).build()
  }
}
