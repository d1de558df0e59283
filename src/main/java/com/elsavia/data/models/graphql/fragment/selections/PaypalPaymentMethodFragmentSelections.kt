/*
 * Declares the Apollo selection that reads __typename and then applies
 * PaymentMethodsFragmentSelections.__root through an inline fragment on PaymentMethod. The
 * fragment lists two possible types, so an object whose __typename is CreditCardPaymentMethod or
 * PaypalPaymentMethod gets the payment method fields, and any other typename does not match.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object PaypalPaymentMethodFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "PaymentMethod",
      possibleTypes = listOf("CreditCardPaymentMethod", "PaypalPaymentMethod")
    ).selections(
       selections = PaymentMethodsFragmentSelections.__root
    ).build()
  )
}
