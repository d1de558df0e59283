/*
 * Holds one site record from a GraphQL response as immutable values. Scalar fields carry identity,
 * dates and service flags. Each nested object pairs a __typename with a shared fragment type, so
 * address, hours, media and contacts reuse their own fragment classes.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

/**
 * Implements Apollo's Fragment.Data. Both each list and its elements are nullable, so readers must
 * check the list and every entry.
 */
data class SiteFragment(
  val siteId: String,
  val type: String,
  val label: String,
  val openingDate: LocalDate?,
  val closingDate: LocalDate?,
  val active: Boolean,
  val address: Address,
  val openingHours: OpeningHours?,
  val specialOpeningHours: List<SpecialOpeningHour?>?,
  val storeWithdrawal: Boolean,
  val reopenDate: LocalDate?,
  val drive: Boolean,
  val driveOpeningHours: DriveOpeningHours?,
  val driveSpecialOpeningHours: List<DriveSpecialOpeningHour?>?,
  val driveComment: String?,
  val clickAndCollect: Boolean,
  val pickup: Boolean,
  val pickupOpeningHours: PickupOpeningHours?,
  val openingHoursComment: String?,
  val media: Media?,
  val contacts: List<Contact?>?
) : Fragment.Data {
  data class Address(
    val __typename: String,
    val addressFragment: AddressFragment
  )

  /**
   * OpeningHours, DriveOpeningHours and PickupOpeningHours wrap the same OpeningHoursFragment type
   * and differ only by which site field holds them.
   */
  data class OpeningHours(
    val __typename: String,
    val openingHoursFragment: OpeningHoursFragment
  )

  data class SpecialOpeningHour(
    val __typename: String,
    val specialOpeningHoursFragment: SpecialOpeningHoursFragment
  )

  data class DriveOpeningHours(
    val __typename: String,
    val openingHoursFragment: OpeningHoursFragment
  )

  data class DriveSpecialOpeningHour(
    val __typename: String,
    val specialOpeningHoursFragment: SpecialOpeningHoursFragment
  )

  data class PickupOpeningHours(
    val __typename: String,
    val openingHoursFragment: OpeningHoursFragment
  )

  data class Media(
    val __typename: String,
    val siteMediaFragment: SiteMediaFragment
  )

  data class Contact(
    val __typename: String,
    val contactFragment: ContactFragment
  )
}
