/*
 * Holds a delivery site's fields as Apollo Fragment.Data, with nested wrapper types that each pair
 * a GraphQL __typename with another fragment's data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only label, siteAddress and siteOpeningHours are non-null; specialOpeningHours may itself be
 * null or hold null entries.
 */
data class SiteDeliveryInfoFragment(
  val collectedBy: String?,
  val contactPhoneNumber: String?,
  val driveComment: String?,
  val driveOpeningHours: DriveOpeningHours?,
  val label: String,
  val siteAddress: SiteAddress,
  val siteOpeningHours: SiteOpeningHours,
  val specialOpeningHours: List<SpecialOpeningHour?>?
) : Fragment.Data {
  data class SiteAddress(
    val __typename: String,
    val purchaseSiteAddressFragment: PurchaseSiteAddressFragment
  )

  data class SiteOpeningHours(
    val __typename: String,
    val openingHoursFragment: OpeningHoursFragment
  )

  data class DriveOpeningHours(
    val __typename: String,
    val openingHoursFragment: OpeningHoursFragment
  )

  data class SpecialOpeningHour(
    val __typename: String,
    val specialOpeningHoursFragment: SpecialOpeningHoursFragment
  )
}
