/*
 * Holds company details from a GraphQL fragment, with the address as a nested wrapper around
 * CompanyAddressFragment and inseeUpdatedDate as a LocalDateTime.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDateTime

data class CompanyFragment(
  val address: Address,
  val category: String?,
  val companyId: String,
  val companyName: String,
  val inseeUpdatedDate: LocalDateTime?,
  val intraCommunityVat: String?,
  val noSiret: Boolean?,
  val siret: String?
) : Fragment.Data {
  /**
   * Pairs the GraphQL __typename with the reused address fragment.
   */
  data class Address(
    val __typename: String,
    val companyAddressFragment: CompanyAddressFragment
  )
}
