/*
 * Describes the root selection of the query for the homepage exclusive offers widget: one nullable
 * homepageExclusiveOffersWidget field that, when present, selects __typename and the
 * HomepageExclusiveOffersWidgetFragmentSelections fields.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.HomepageExclusiveOffersWidgetFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageExclusiveOffersWidget

object GetHomeExclusiveOffersWidgetQuerySelections {
  /**
   * __typename is selected with the fragment so the HomepageExclusiveOffersWidget type condition
   * can be checked; that type is the fragment's only possible type.
   */
  private val __homepageExclusiveOffersWidget: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "HomepageExclusiveOffersWidget",
      possibleTypes = listOf("HomepageExclusiveOffersWidget")
    ).selections(HomepageExclusiveOffersWidgetFragmentSelections.__root).build()
  )

  /**
   * The field type is nullable, so the widget may be missing from a response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homepageExclusiveOffersWidget",
      type = HomepageExclusiveOffersWidget.type
    ).selections(__homepageExclusiveOffersWidget).build()
  )
}
