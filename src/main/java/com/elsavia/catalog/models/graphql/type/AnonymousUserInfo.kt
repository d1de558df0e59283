/*
 * Data class pairing a required anonymous user id with its ConnectionLocation.
 */
package com.elsavia.catalog.models.graphql.type

data class AnonymousUserInfo(
  val anonymousUserId: String,
  val connectedFrom: ConnectionLocation
)
