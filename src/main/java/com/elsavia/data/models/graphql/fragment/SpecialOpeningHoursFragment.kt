/*
 * Holds one special opening-hours range from a GraphQL fragment: a LocalDate start and end, a
 * closed flag, and periods that each pair a __typename with PeriodFragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

data class SpecialOpeningHoursFragment(
  val startDate: LocalDate,
  val endDate: LocalDate,
  val closed: Boolean,
  val periods: List<Period>
) : Fragment.Data {
  data class Period(
    val __typename: String,
    val periodFragment: PeriodFragment
  )
}
