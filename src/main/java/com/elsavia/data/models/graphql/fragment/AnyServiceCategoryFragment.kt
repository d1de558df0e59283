/*
 * Holds parsed data for a service category that may be a warranty, insurance or installation type.
 * It keeps the concrete __typename and adds one optional branch per type, and each branch pairs
 * that typename with the type's own fragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AnyServiceCategoryFragment(
  val __typename: String,
  val onWarrantyServiceCategory: AnyServiceCategoryFragment.OnWarrantyServiceCategory?,
  val onInsuranceServiceCategory: AnyServiceCategoryFragment.OnInsuranceServiceCategory?,
  val onInstallationServiceCategory: AnyServiceCategoryFragment.OnInstallationServiceCategory?
) : Fragment.Data {
  /**
   * This branch is set only when the category matched the warranty type.
   */
  data class OnWarrantyServiceCategory(
    val __typename: String,
    val warrantyServiceCategoryFragment: WarrantyServiceCategoryFragment
  )

  data class OnInsuranceServiceCategory(
    val __typename: String,
    val insuranceServiceCategoryFragment: InsuranceServiceCategoryFragment
  )

  data class OnInstallationServiceCategory(
    val __typename: String,
    val installationServiceCategoryFragment: InstallationServiceCategoryFragment
  )
}
