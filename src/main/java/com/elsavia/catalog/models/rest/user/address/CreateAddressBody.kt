/*
 * Holds the fields for a new address; every field has a default, so callers pass only the ones
 * they need.
 */
package com.elsavia.catalog.models.rest.user.address

/**
 * title defaults to "1" and principleAddress to 0, unlike the empty text fields.
 */
data class CreateAddressBody(
    val nickName: String = "",
    val title: String = "1",
    val firstname: String = "",
    val lastname: String = "",
    val address1: String = "",
    val address2: String = "",
    val address3: String = "",
    val zipCode: String = "",
    val city: String = "",
    val digicode: String = "",
    val phoneNumber: String = "",
    val phone2: String = "",
    val status: String = "",
    val principleAddress: Int = 0,
    val countryCode: String = ""
)
