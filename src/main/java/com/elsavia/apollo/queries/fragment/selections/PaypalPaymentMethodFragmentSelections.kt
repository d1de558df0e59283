/*
 * Selects __typename and then spreads the shared payment-method fields under a fragment whose
 * condition covers two concrete types. The same five fields are therefore read whichever of those
 * types the server returns.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object PaypalPaymentMethodFragmentSelections {
  /**
   * __typename is non-null and listed first because the fragment below applies only when the
   * returned type name is one of its possibleTypes.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentMethod",
      possibleTypes = listOf(
        "CreditCardPaymentMethod",
        "PaypalPaymentMethod"
      )
    ).selections(
      selections = PaymentMethodsFragmentSelections.__root
    ).build()
  )
}
