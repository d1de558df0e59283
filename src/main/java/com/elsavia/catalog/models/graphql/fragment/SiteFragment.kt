/*
 * Holds one site's data as an immutable Apollo fragment result. It carries identity and flags,
 * optional opening, closing and reopening dates, an address with coordinates, and regular and
 * drive opening hours. Each hour wrapper pairs a __typename with a shared OpeningHoursFragment or
 * SpecialOpeningHoursFragment, so store and drive schedules reuse the same hour types.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

/**
 * Both special-hour lists may be null, and so may any entry inside them, so readers must check
 * both levels.
 */
data class SiteFragment(
    val siteId: String,
    val type: String,
    val label: String,
    val openingDate: LocalDate?,
    val closingDate: LocalDate?,
    val active: Boolean,
    val storeWithdrawal: Boolean,
    val drive: Boolean,
    val reopenDate: LocalDate?,
    val address: Address,
    val openingHours: OpeningHours?,
    val specialOpeningHours: List<SpecialOpeningHour?>?,
    val driveOpeningHours: DriveOpeningHours?,
    val driveSpecialOpeningHours: List<DriveSpecialOpeningHour?>?
) : Fragment.Data {
    data class Address(
        val outsideInformation: String?,
        val streetAddress: String,
        val postalCode: String,
        val addressRegion: String?,
        val addressLocality: String?,
        val addressDepartment: String,
        val addressCountry: String,
        val location: Location,
        val information: Information?
    )

    /**
     * OpeningHours and DriveOpeningHours have the same fields but are separate types, so one
     * cannot be passed where the other is expected.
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

    /**
     * lat and lon are always present, while distance may be null.
     */
    data class Location(
        val lat: Double,
        val lon: Double,
        val distance: Double?
    )

    data class Information(
        val access: String?,
        val parking: String?
    )
}
