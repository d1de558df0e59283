/*
 * Holds one week of opening hours as Apollo fragment data: one nullable field per weekday, each
 * pointing to a wrapper that pairs the GraphQL __typename with that day's OpeningDayHourFragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Any weekday may be null, so readers must handle a day with no wrapper at all.
 */
data class OpeningHoursFragment(
    val friday: Friday?,
    val monday: Monday?,
    val saturday: Saturday?,
    val sunday: Sunday?,
    val thursday: Thursday?,
    val tuesday: Tuesday?,
    val wednesday: Wednesday?
) : Fragment.Data {
    /**
     * All seven weekday wrappers share this two-field shape but are distinct types, so a Friday
     * cannot be passed where a Monday is expected.
     */
    data class Friday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Monday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Saturday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Sunday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Thursday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Tuesday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Wednesday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )
}
