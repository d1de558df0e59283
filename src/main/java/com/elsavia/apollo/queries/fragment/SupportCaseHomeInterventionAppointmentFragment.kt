/*
 * Holds the two fields read for a home intervention appointment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportCaseHomeInterventionAppointmentFragment(
  val isUpdatable: Boolean,
  val id: String,
) : Fragment.Data
