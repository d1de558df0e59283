/*
 * Pairs a GraphQL type name with the payment-methods fragment's fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PaypalPaymentMethodFragment(
  val __typename: String,
  val paymentMethodsFragment: PaymentMethodsFragment
) : Fragment.Data
