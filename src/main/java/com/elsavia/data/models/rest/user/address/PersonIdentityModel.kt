/*
 * Name and contact details, where only phoneNumber is optional and defaults to null.
 */
package com.elsavia.data.models.rest.user.address

data class PersonIdentityModel(
    val lastname: String,
    val firstname: String,
    val email: String,
    val phoneNumber: String? = null,
    val cellPhoneNumber: String,
)
