/*
 * Describes a countdown block whose end moment and time-unit color are required, while background,
 * logo, redirect link and title may be absent.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime

import com.apollographql.apollo.api.Fragment

data class HomeCountDownFragment(
        val background: Background?,
        val endDate: BLGOffsetDateTime,
        val logo: Logo?,
        val redirectUrl: String?,
        val timeUnitColor: String,
        val title: String?
) : Fragment.Data {
    /**
     * Only color is required here; the accessibility label and image URL are optional.
     */
    data class Background(
            val accessibilityLabel: String?,
            val color: String,
            val imgUrl: String?
    )

    data class Logo(
            val accessibilityLabel: String?,
            val imgUrl: String?
    )
}
