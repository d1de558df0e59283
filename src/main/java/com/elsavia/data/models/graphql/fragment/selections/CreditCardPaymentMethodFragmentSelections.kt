/*
 * Selects a credit-card payment method. The shared PaymentMethod fields come through an inline
 * fragment; after them come the card BIN, the number and an optional expiry object. Expiry is read
 * through __expiry, which spreads ExpiryCardInformationFragmentSelections.__root behind a type
 * condition. This keeps the expiry shape defined in one object and reused here.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.ExpiryCardInformation
import com.elsavia.data.models.graphql.type.GraphQLString

public object CreditCardPaymentMethodFragmentSelections {
  /**
   * Sub-selection for expiry. __typename is selected first so the ExpiryCardInformation condition
   * can be checked against the concrete type before the expiry fields are applied.
   */
  private val __expiry: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "ExpiryCardInformation",
        possibleTypes = listOf("ExpiryCardInformation")
      ).selections(
        selections = ExpiryCardInformationFragmentSelections.__root
      ).build()
  )

 /**
  * The PaymentMethod condition lists both CreditCardPaymentMethod and PaypalPaymentMethod, so
  * PaymentMethodsFragmentSelections supplies the shared fields for either type. cardBin, expiry
  * and number are all nullable.
  */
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
      ).build(),
      CompiledField.Builder(
        name = "cardBin",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "expiry",
        type = ExpiryCardInformation.type
      ).selections(
        selections = __expiry
      ).build(),
      CompiledField.Builder(
        name = "number",
        type = GraphQLString.type
      ).build()
  )
}
