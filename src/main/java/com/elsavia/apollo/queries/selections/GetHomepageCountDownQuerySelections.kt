/*
 * Describes the root selection of the query for the homepage countdown: a nullable
 * getHomepageCountdown field that selects __typename and the HomeCountDownFragmentSelections
 * fields through a fragment on HomepageCountdown.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.HomeCountDownFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageCountdown

object GetHomepageCountDownQuerySelections {
  /**
   * The fragment's possible types hold only HomepageCountdown, the field's own type, so any
   * countdown returned gets the fragment's fields.
   */
  private val __getHomepageCountdown: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomepageCountdown",
      possibleTypes = listOf("HomepageCountdown")
    ).selections(HomeCountDownFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getHomepageCountdown",
      type = HomepageCountdown.type
    ).selections(__getHomepageCountdown).build()
  )
}
