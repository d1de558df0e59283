/*
 * Selects a credit card payment method: the shared payment method fields, the card BIN and number
 * as nullable strings, and an optional expiry object. Shared fields come from
 * PaymentMethodsFragmentSelections.__root under a PaymentMethod type condition. Expiry details
 * come from ExpiryCardInformationFragmentSelections.__root through the private __expiry list,
 * which __root reads and which must therefore be declared before it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.ExpiryCardInformation
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object CreditCardPaymentMethodFragmentSelections {
  /**
   * Used only when expiry is non-null, and its sole possible type is ExpiryCardInformation.
   */
  private val __expiry: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ExpiryCardInformation",
      possibleTypes = listOf("ExpiryCardInformation")
    ).selections(
      selections = ExpiryCardInformationFragmentSelections.__root
    ).build(),
  )

  /**
   * The PaymentMethod fragment lists CreditCardPaymentMethod and PaypalPaymentMethod as possible
   * types, so it matches when __typename is either. For a credit card object, both the shared
   * fields and cardBin, expiry and number are read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PaymentMethod",
      possibleTypes = listOf("CreditCardPaymentMethod", "PaypalPaymentMethod")
    ).selections(
      selections = PaymentMethodsFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "cardBin",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "expiry",
      type = ExpiryCardInformation.type
    ).selections(__expiry).build(),
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type
    ).build(),
  )
}
