/*
 * Declares the flat Apollo selection for a payment method: four String fields and an
 * OffsetDateTime creationDate, none wrapped in notNull, so each may be null.
 * PaypalPaymentMethodFragmentSelections reuses this list as the body of its inline fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OffsetDateTime

public object PaymentMethodsFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contractType", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "creationDate", 
            type = OffsetDateTime.type
        ).build(),
        CompiledField.Builder(
            name = "merchantAccount", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "paymentBrand", 
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "subscriptionType", 
            type = GraphQLString.type
        ).build()
  )
}
