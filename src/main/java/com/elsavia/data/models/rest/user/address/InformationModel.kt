/*
 * Pairs identity with an origin label, and siteCode falls back to a fixed default.
 */
package com.elsavia.data.models.rest.user.address

data class InformationModel(
    val personIdentity: PersonIdentityModel,
    val originLabel: String,
    val siteCode: String = "F905"
)
