/*
 * Holds the two values a case callback appointment fragment carries.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportCaseCallbackAppointmentFragment(
  val isUpdatable: Boolean,
  val id: String
) : Fragment.Data
