/*
 * Holds the list of periods, each pairing its GraphQL __typename with PeriodFragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class OpeningDayHourFragment(
  val periods: List<Period>
) : Fragment.Data {
  data class Period(
    val __typename: String,
    val periodFragment: PeriodFragment
  )
}
