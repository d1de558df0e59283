/*
 * Holds a week of opening hours read through a GraphQL fragment, as Apollo fragment data. Each of
 * the seven days is optional, and each day wraps the shared OpeningDayHourFragment with its
 * __typename.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Any day may be null, so callers must check each day on its own before reading its hours.
 */
data class OpeningHoursFragment(
    val monday: OpeningHoursFragment.Monday?,
    val tuesday: OpeningHoursFragment.Tuesday?,
    val wednesday: OpeningHoursFragment.Wednesday?,
    val thursday: OpeningHoursFragment.Thursday?,
    val friday: OpeningHoursFragment.Friday?,
    val saturday: OpeningHoursFragment.Saturday?,
    val sunday: OpeningHoursFragment.Sunday?
) : Fragment.Data {
    /**
     * The seven day classes share one shape but are distinct types, so code reading the hours goes
     * through openingDayHourFragment.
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
