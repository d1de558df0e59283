/*
 * Holds a phone number with an optional type, plus the user contact fragment's fields.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PhoneNumberInfoFragment(
  val __typename: String,
  val phoneNumber: String,
  val phoneNumberType: String?,
  val userContactFragment: UserContactFragment
) : Fragment.Data
