/*
 * Describes the selection set of the renewal payment methods query, which takes no arguments and
 * returns a non-null list of non-null PaymentMethod items. Each item is dispatched on __typename
 * to either a PayPal fragment or a credit card fragment. Each of those fragments nests the
 * corresponding named fragment's selections under the same type condition. The lists are declared
 * innermost first, so each one is initialized before the list that uses it.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.CreditCardPaymentMethodFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.PaypalPaymentMethodFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PaymentMethod

public object GetRenewalPaymentMethodsQuerySelections {
  /**
   * PayPal branch body: the fields come from PaypalPaymentMethodFragmentSelections.__root and
   * apply when __typename is PaypalPaymentMethod.
   */
  private val onPaypalPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaypalPaymentMethod",
      possibleTypes = listOf(
        "PaypalPaymentMethod"
      )
    ).selections(PaypalPaymentMethodFragmentSelections.__root).build()
  )

  /**
   * Credit card branch body, with the same shape as the PayPal branch.
   */
  private val onCreditCardPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CreditCardPaymentMethod",
      possibleTypes = listOf(
        "CreditCardPaymentMethod"
      )
    ).selections(CreditCardPaymentMethodFragmentSelections.__root).build()
  )

  /**
   * Per-item selections; an item typed CreditCardPaymentMethod matches only the second fragment,
   * and a PaymentMethod of any other concrete type keeps only __typename.
   */
  private val getRenewalPaymentMethods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaypalPaymentMethod",
      possibleTypes = listOf(
        "PaypalPaymentMethod"
      )
    ).selections(onPaypalPaymentMethod).build(),
    CompiledFragment.Builder(
      typeCondition = "CreditCardPaymentMethod",
      possibleTypes = listOf(
        "CreditCardPaymentMethod"
      )
    ).selections(onCreditCardPaymentMethod).build()
  )

  /**
   * The root field has no arguments, so nothing in this selection depends on operation variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getRenewalPaymentMethods",
      type = PaymentMethod.type.notNull().list().notNull()
    ).selections(getRenewalPaymentMethods)
      .build()
  )
}
