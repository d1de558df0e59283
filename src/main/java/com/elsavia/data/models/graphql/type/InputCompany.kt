package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Only companyName, category and address must be passed. The other fields stay Absent, and so are
 * omitted, unless set.
 */
data class InputCompany(
    /** Company name */
        val companyName: String,
    /** Company SIRET */
        val siret: Optional<String?> = Optional.Absent,
    /** Company category */
        val category: String,
    /** Company address */
        val address: InputCreateCompanyAddress,
    /** Company intra-community VAT number */
        val intraCommunityVat: Optional<String?> = Optional.Absent,
    /** Company without SIRET */
        val noSiret: Optional<Boolean?> = Optional.Absent
)
