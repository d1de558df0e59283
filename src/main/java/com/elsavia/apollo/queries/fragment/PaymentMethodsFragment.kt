/*
 * Holds five nullable payment-method attributes. Four carry @Deprecated, so the compiler warns on
 * any use of them, and subscriptionType is the only field without that mark.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment

data class PaymentMethodsFragment(
  @Deprecated(message = "should not be exposed, scheduled for removal")
  val contractType: String?,
  @Deprecated(message = "should not be exposed, scheduled for removal")
  val creationDate: BLGOffsetDateTime?,
  @Deprecated(message = "should not be exposed, scheduled for removal")
  val merchantAccount: String?,
  @Deprecated(message = "should not be exposed, scheduled for removal")
  val paymentBrand: String?,
  val subscriptionType: String?
) : Fragment.Data
