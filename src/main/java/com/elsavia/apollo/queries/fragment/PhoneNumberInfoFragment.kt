/*
 * Immutable GraphQL fragment data pairing a phone number and its optional type with a nested
 * contact fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PhoneNumberInfoFragment(
  val __typename: String,
  val phoneNumber: String,
  val phoneNumberType: String?,
  val userContactFragment: UserContactFragment
) : Fragment.Data
