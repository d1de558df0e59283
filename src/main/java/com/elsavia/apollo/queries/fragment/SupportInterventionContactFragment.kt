/*
 * Holds a contact's optional civility, name, email, phone and serial number, plus two required
 * applicability flags and an optional Address that pairs a __typename with the address fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.apollo.queries.type.Civility

data class SupportInterventionContactFragment(
  val address: Address?,
  val civility: Civility?,
  val email: String?,
  val firstname: String?,
  val isAddressApplicable: Boolean,
  val isSerialNumberApplicable: Boolean,
  val lastname: String?,
  val phoneNumber: String?,
  val serialNumber: String?
) : Fragment.Data {
  data class Address(
    val __typename: String,
    val supportInterventionContactAddressFragment: SupportInterventionContactAddressFragment
  )
}
