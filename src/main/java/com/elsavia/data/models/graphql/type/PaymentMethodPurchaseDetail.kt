/*
 * Declares the GraphQL object type PaymentMethodPurchaseDetail as a shared Apollo ObjectType
 * descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

public class PaymentMethodPurchaseDetail {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PaymentMethodPurchaseDetail").build()
  }
}
