/*
 * Ties a person identity to an origin label and a site code.
 */
package com.elsavia.catalog.models.rest.user.address

 /**
  * siteCode falls back to a fixed value when not given.
  */
 data class InformationModel(
    val personIdentity: PersonIdentityModel,
    val originLabel: String,
    val siteCode: String = "F905"
)
