/*
 * Holds the opening periods of a day, each tagged with its type name and opening-period fragment
 * data.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class OpeningDayHourFragment(
    val periods: List<Period>
) : Fragment.Data {
  data class Period(
      val __typename: String,
      val openingPeriodFragment: OpeningPeriodFragment
  )
}
