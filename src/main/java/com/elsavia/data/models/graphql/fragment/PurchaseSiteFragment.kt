/*
 * Holds one purchase site's data as an Apollo fragment; each nested class pairs a __typename with
 * a shared fragment for the address, regular hours, drive hours or special drive hours.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

/**
 * The drive fields, retention duration and reopenDate may be null, and the special hours list and
 * each of its entries can be null on their own.
 */
data class PurchaseSiteFragment(val id: String, val address: Address, val label: String, val openingHours: OpeningHours, val driveOpeningHours: DriveOpeningHours?, val driveSpecialOpeningHours: List<DriveSpecialOpeningHour?>?, val driveComment: String?, val parcelRetentionDuration: Int?, val reopenDate: LocalDate?) : Fragment.Data {
    data class Address(val __typename: String, val purchaseSiteAddressFragment: PurchaseSiteAddressFragment)

    data class OpeningHours(val __typename: String, val openingHoursFragment: OpeningHoursFragment)

    data class DriveOpeningHours(val __typename: String, val openingHoursFragment: OpeningHoursFragment)

    data class DriveSpecialOpeningHour(val __typename: String, val specialOpeningHoursFragment: SpecialOpeningHoursFragment)
}
