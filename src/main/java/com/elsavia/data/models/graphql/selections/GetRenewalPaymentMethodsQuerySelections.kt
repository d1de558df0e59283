/*
 * Describes the field tree for the renewal payment methods query, which the Apollo runtime walks
 * to parse responses and write them to its normalized cache. Control starts at __root, the only
 * public list, descends into __getRenewalPaymentMethods, and branches by concrete type into one of
 * two per-type lists, each ending in a shared fragment's selections. Kotlin initializes object
 * properties in declaration order, so each list must stay below every list it references.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.CreditCardPaymentMethodFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.PaypalPaymentMethodFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PaymentMethod

public object GetRenewalPaymentMethodsQuerySelections {
  /**
   * Reached only for items whose __typename is PaypalPaymentMethod. __typename is selected again
   * so this nested level can also be matched by type.
   */
  private val __onPaypalPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaypalPaymentMethod",
      possibleTypes = listOf(
        "PaypalPaymentMethod"
      )
    ).selections(
      selections = PaypalPaymentMethodFragmentSelections.__root
    ).build()
  )

  private val __onCreditCardPaymentMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CreditCardPaymentMethod",
      possibleTypes = listOf(
        "CreditCardPaymentMethod"
      )
    ).selections(
      selections = CreditCardPaymentMethodFragmentSelections.__root
    ).build()
  )

  /**
   * For each list item, the runtime compares __typename with each fragment's possibleTypes. An
   * item that is neither of the two types ends up with only __typename.
   */
  private val __getRenewalPaymentMethods: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaypalPaymentMethod",
      possibleTypes = listOf(
        "PaypalPaymentMethod"
      )
    ).selections(
      selections = __onPaypalPaymentMethod
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CreditCardPaymentMethod",
      possibleTypes = listOf(
        "CreditCardPaymentMethod"
      )
    ).selections(
      selections = __onCreditCardPaymentMethod
    ).build()
  )

  /**
   * Takes no arguments. [PaymentMethod!]! means neither the list nor any of its items may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getRenewalPaymentMethods",
      type =
          PaymentMethod.type.notNull().list().notNull()
    ).selections(
      selections = __getRenewalPaymentMethods
    ).build()
  )
}
