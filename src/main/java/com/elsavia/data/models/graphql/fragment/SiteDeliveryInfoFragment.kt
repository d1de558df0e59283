/*
 * Holds a purchase site's delivery details as the typed result of a GraphQL fragment; each nested
 * wrapper pairs the server-reported __typename with the data of another reusable fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Only label, siteOpeningHours and siteAddress are non-null; every other field may be absent from
 * a response.
 */
data class SiteDeliveryInfoFragment(
    val collectedBy: String?,
    val contactPhoneNumber: String?,
    val driveComment: String?,
    val driveOpeningHours: DriveOpeningHours?,
    val label: String,
    val siteOpeningHours: SiteOpeningHours,
    val siteAddress: SiteAddress,
    val specialOpeningHours: List<SpecialOpeningHour?>?,
) : Fragment.Data {
    data class DriveOpeningHours(
        val __typename: String,
        val openingHoursFragment: OpeningHoursFragment,
    )

    data class SiteOpeningHours(
        val __typename: String,
        val openingHoursFragment: OpeningHoursFragment,
    )

    data class SiteAddress(
        val __typename: String,
        val purchaseSiteAddressFragment: PurchaseSiteAddressFragment,
    )

    /**
     * The specialOpeningHours list may be null as a whole, and each entry in it may also be null.
     */
    data class SpecialOpeningHour(
        val __typename: String,
        val specialOpeningHoursFragment: SpecialOpeningHoursFragment,
    )
}
