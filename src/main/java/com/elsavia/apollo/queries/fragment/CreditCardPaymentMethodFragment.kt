/*
 * Holds a credit card's own nullable fields and nested Expiry, plus PaymentMethodsFragment data
 * taken from the same JSON object.
 */
package com.elsavia.apollo.queries.fragment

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
