/*
 * Holds one device's data as returned by a GraphQL fragment, with warranty and support case each
 * optional and wrapping a nested fragment alongside its __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment

data class DurabLifeDeviceFragment(
  val reference: String,
  val saleId: String,
  val saleLineItemId: String,
  val name: String,
  val imgUrl: String?,
  val brand: String,
  val buyingDate: BLGOffsetDateTime,
  val warranty: Warranty?,
  val supportCase: SupportCase?
) : Fragment.Data {
  /**
   * Nested fragment data is kept whole rather than copied into flat fields.
   */
  data class Warranty(
    val __typename: String,
    val deviceWarrantyFragment: DeviceWarrantyFragment
  )

  data class SupportCase(
    val __typename: String,
    val durabLifeSupportCaseFragment: DurabLifeSupportCaseFragment
  )
}
