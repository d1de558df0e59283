/*
 * Holds one product-in-store GraphQL fragment as Apollo Fragment.Data, with base product fields in
 * an embedded ProductBaseFragment and each nested object wrapping another fragment beside its
 * __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductInStoreFragment(
  val __typename: String,
  val description: String?,
  val advancedPictos: List<AdvancedPicto>,
  val characteristicsGroups: List<CharacteristicsGroup>,
  val services: Services?,
  val bundleComponents: List<BundleComponent>,
  val productBaseFragment: ProductBaseFragment
) : Fragment.Data {
  data class AdvancedPicto(
    val __typename: String,
    val advancedPictoFragment: AdvancedPictoFragment
  )

  data class CharacteristicsGroup(
    val __typename: String,
    val characteristicsGroupFragment: CharacteristicsGroupFragment
  )

  /**
   * Only this wrapper is held nullable in the parent, so missing services are null, while the
   * lists stay non-null.
   */
  data class Services(
    val __typename: String,
    val servicesFragment: ServicesFragment
  )

  data class BundleComponent(
    val __typename: String,
    val productInBundleFragment: ProductInBundleFragment
  )
}
