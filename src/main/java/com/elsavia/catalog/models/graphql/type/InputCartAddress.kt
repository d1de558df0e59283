/*
 * Carries the postal code and country name used as a cart's address.
 */
package com.elsavia.catalog.models.graphql.type

data class InputCartAddress(
    val postalCode: String,
    val countryName: String
)
