package com.elsavia.data.models.graphql.type

/**
 * Interne : informations utilisées pour créer le compte utilisateur lors du premier achat
 *
 * @param anonymousUserId identifier of the anonymous user
 * @param connectedFrom the form that initiated the creation
 */
data class AnonymousUserInfo(
  val anonymousUserId: String,
  val connectedFrom: ConnectionLocation,
)
