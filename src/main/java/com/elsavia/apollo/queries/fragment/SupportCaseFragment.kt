/*
 * Holds one support case as immutable data, where appointment, product, state and each step are
 * nested classes that pair a GraphQL __typename with another fragment's data.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment

/**
 * Only appointment and problemSummary may be null.
 */
data class SupportCaseFragment (
  val appointment: Appointment?,

  val creationDate: BLGOffsetDateTime,

  val externalId: String,

  val id: String,

  val problemSummary: String?,

  val product: Product,

  val state: State,

  val steps: List<Step>
) : Fragment.Data {
  /**
   * Both fragment fields are nullable, so callers must check each one, since either or both may be
   * missing.
   */
  data class Appointment(
    val __typename: String,
    val supportCaseCallbackAppointmentFragment: SupportCaseCallbackAppointmentFragment?,
    val supportCaseHomeInterventionAppointmentFragment: SupportCaseHomeInterventionAppointmentFragment?
  )

  data class Product(
    val __typename: String,
    val supportProductInfoFragment: SupportProductInfoFragment
  )

  data class State(
    val __typename: String,
    val supportCaseStateFragment: SupportCaseStateFragment
  )

  data class Step(
    val __typename: String,
    val supportCaseStepFragment: SupportCaseStepFragment
  )
}
