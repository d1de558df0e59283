/*
 * Holds a phone number, email and fax number, any of which may be absent.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ContactFragment(
  val phone: String?,
  val email: String?,
  val faxNumber: String?,
) : Fragment.Data
