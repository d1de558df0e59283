/*
 * GraphQL company search input: from and to are required, while companyName, siret and the nested
 * address may be left out.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class InputSearchCompany(
        val companyName: Optional<String?> = Optional.Absent,
        val siret: Optional<String?> = Optional.Absent,
        val address: Optional<InputSearchCompanyAddress?> = Optional.Absent,
        val from: Int,
        val to: Int
)
