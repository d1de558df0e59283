/*
 * Holds the six required fields of one payment card as a Fragment.Data value, which
 * PaymentCardFragmentImpl_ResponseAdapter reads and writes.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.PaymentCardBrand

data class PaymentCardFragment(
  val id: String,
  val brand: PaymentCardBrand,
  val maskedNumber: String,
  val holderName: String,
  val expiry: String,
  val isExpired: Boolean,
) : Fragment.Data {
}
