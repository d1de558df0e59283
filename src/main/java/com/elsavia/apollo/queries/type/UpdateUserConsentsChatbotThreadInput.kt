/*
 * Input carrying one required flag, userConsent, and no optional fields.
 */
package com.elsavia.apollo.queries.type

data class UpdateUserConsentsChatbotThreadInput(
  val userConsent: Boolean
)
