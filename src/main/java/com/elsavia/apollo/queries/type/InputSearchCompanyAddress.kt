/*
 * Address filter nested in InputSearchCompany; each field defaults to Absent and can also carry an
 * explicit null.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputSearchCompanyAddress(
        val zipCode: Optional<String?> = Optional.Absent,
        val city: Optional<String?> = Optional.Absent,
        val countryCode: Optional<String?> = Optional.Absent
)
