/*
 * Holds a GraphQL fragment result with opening hours for each weekday, as Apollo fragment data;
 * each day wraps its type name and an OpeningDayHourFragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Any day may be null, so callers must handle days with no entry.
 */
data class OpeningHoursFragment(
    val monday: Monday?,
    val tuesday: Tuesday?,
    val wednesday: Wednesday?,
    val thursday: Thursday?,
    val friday: Friday?,
    val saturday: Saturday?,
    val sunday: Sunday?
) : Fragment.Data {
    /**
     * The seven day classes have the same shape but are distinct types, so one day's value cannot
     * be passed where another is expected.
     */
    data class Monday(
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

    data class Thursday(
        val __typename: String,
        val openingDayHourFragment: OpeningDayHourFragment
    )

    data class Friday(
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
}
