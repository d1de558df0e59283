/*
 * Holds the data of a GraphQL fragment as immutable values: a __typename plus two nullable
 * branches, each holding the fields for one concrete type. Nested wrappers pair their own
 * __typename with a reusable fragment class that holds the actual fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportInterventionSummaryFragment(
  val __typename: String,
  val onSupportHomeInterventionSummary: OnSupportHomeInterventionSummary?,
  val onSupportStoreInterventionSummary: OnSupportStoreInterventionSummary?
) : Fragment.Data {
  data class OnSupportHomeInterventionSummary(
    val address: Address,
    val appointment: Appointment,
    val price: Price
  )

  /**
   * Only storeAddress may be null here, while storeId and storeName are always required.
   */
  data class OnSupportStoreInterventionSummary(
    val storeAddress: StoreAddress?,
    val storeId: String,
    val storeName: String
  )

  data class Appointment(
    val __typename: String,
    val supportHomeInterventionAppointmentFragment: SupportHomeInterventionAppointmentFragment
  )

  data class Price(
    val __typename: String,
    val supportInterventionPriceFragment: SupportInterventionPriceFragment
  )

  data class Address(
    val __typename: String,
    val supportInterventionContactAddressFragment: SupportInterventionContactAddressFragment
  )

  data class StoreAddress(
    val __typename: String,
    val storeAddressFragment: StoreAddressFragment
  )
}
