/*
 * Holds the list of opening periods, each keeping its __typename and its period fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class OpeningDayHourFragment(
  val periods: List<Period>
) : Fragment.Data {
  data class Period(
    val __typename: String,
    val openingPeriodFragment: OpeningPeriodFragment
  )
}
