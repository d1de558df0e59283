package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Only address, zipCode and city are required. Every other field defaults to Absent, which leaves
 * it out of the request rather than sending null.
 */
data class InputCreateCompanyAddress(
    /** Street address */
        val address: String,
    val complement: Optional<String?> = Optional.Absent,
    /** Postal Code */
        val zipCode: String,
    /** Town label */
        val city: String,
    /** Country code */
        val countryCode: Optional<String?> = Optional.Absent,
    /** CEDEX code */
        val cedexCode: Optional<String?> = Optional.Absent,
    /** CEDEX label */
        val cedexLabel: Optional<String?> = Optional.Absent,
    /** Post office box */
        val postalBox: Optional<String?> = Optional.Absent,
    /** City code */
        val cityCode: Optional<String?> = Optional.Absent
)
