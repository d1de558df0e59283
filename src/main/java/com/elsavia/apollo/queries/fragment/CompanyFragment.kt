/*
 * Holds a company's fields as read from a GraphQL fragment response; Address pairs the nested
 * object's __typename with its parsed address fields.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime

import com.apollographql.apollo.api.Fragment

data class CompanyFragment(
    val address: Address,
    val category: String?,
    val companyId: String,
    val companyName: String,
    val inseeUpdatedDate: BLGLocalDateTime?,
    val intraCommunityVat: String?,
    val noSiret: Boolean?,
    val siret: String?
) : Fragment.Data {
    data class Address(
        val __typename: String,
        val companyAddressFragment: CompanyAddressFragment
    )
}
