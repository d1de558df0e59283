/*
 * Carries one named consent and its granted flag as GraphQL input.
 */
package com.elsavia.apollo.queries.type

data class InputUserConsent(
  val name: String,
  val granted: Boolean
)
