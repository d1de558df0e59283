/*
 * Holds one special opening hours fragment result: whether the site is closed, the start and end
 * dates it covers, and its periods, each wrapping an opening period fragment.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import com.apollographql.apollo.api.Fragment

data class SpecialOpeningHoursFragment(
    val closed: Boolean,
    val endDate: BLGLocalDate,
    val startDate: BLGLocalDate,
    val periods: List<Period>
) : Fragment.Data {

    data class Period(
            val __typename: String,
            val openingPeriodFragment: OpeningPeriodFragment
    )
}
