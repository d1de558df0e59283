/*
 * Holds one parsed special-hours entry: a date range, a closed flag and its opening periods, each
 * pairing a type name with an opening-period fragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import org.threeten.bp.LocalDate

data class SpecialOpeningHoursFragment(
  val startDate: LocalDate,
  val endDate: LocalDate,
  val closed: Boolean,
  val periods: List<Period>
) : Fragment.Data {
  data class Period(
    val __typename: String,
    val openingPeriodFragment: com.elsavia.catalog.models.graphql.fragment.OpeningPeriodFragment
  )
}
