/*
 * Schedule fragment listing days, each pairing a type name with the day fragment's fields.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class StoreOpeningScheduleFragment(
  val days: List<Day>,
) : Fragment.Data {
  data class Day(
    val __typename: String,
    val storeOpeningDayFragment: com.elsavia.apollo.queries.fragment.StoreOpeningDayFragment,
  )
}
