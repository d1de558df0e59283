/*
 * Declares the GraphQL interface type PaymentMethod as a shared Apollo InterfaceType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.InterfaceType

public class PaymentMethod {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PaymentMethod").build()
  }
}
