/*
 * Holds a parsed credit-card payment method: nullable card fields, an optional expiry with its own
 * fragment, and shared payment-method fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class CreditCardPaymentMethodFragment(
  val __typename: String,
  val cardBin: String?,
  val expiry: Expiry?,
  val number: String?,
  val paymentMethodsFragment: PaymentMethodsFragment
) : Fragment.Data {
  data class Expiry(
    val __typename: String,
    val expiryCardInformationFragment: ExpiryCardInformationFragment
  )
}
