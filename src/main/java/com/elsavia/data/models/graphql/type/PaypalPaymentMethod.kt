/*
 * Declares GraphQL object type PaypalPaymentMethod, listing PaymentMethod.type as the one
 * interface it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

public class PaypalPaymentMethod {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PaypalPaymentMethod")
        .interfaces(listOf(PaymentMethod.type)).build()
  }
}
