package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are left out of the request, while subscribeProgram also accepts
 * Optional.Present(null) to send an explicit null.
 */
data class IndividualSignupInput(
  /**
   * Civility
   */
  val civility: String,
  /**
   * Firstname
   */
  val firstname: String,
  /**
   * Lastname
   */
  val lastname: String,
  /**
   * Email object
   */
  val email: Optional<InputUserEmail?> = Optional.Absent,
  /**
   * Phone Number object
   */
  val phoneNumber: Optional<InputUserPhoneNumber?> = Optional.Absent,
  /**
   * Consents list
   */
  val consents: List<InputUserConsent>,
  /**
   * Loyalty program to subscribe to
   */
  val subscribeProgram: Optional<ProgramLoyalty?> = Optional.Absent
)
