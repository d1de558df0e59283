/*
 * Pairs a GraphQL typename with the payment method fields held in PaymentMethodsFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PaypalPaymentMethodFragment(
  public val __typename: String,
  public val paymentMethodsFragment: PaymentMethodsFragment
) : Fragment.Data
