/*
 * Describes the root selection of the query for the homepage featured content widget: a nullable
 * homepageFeaturedContentWidget field of type FeaturedContentWidget, whose body selects __typename
 * and the HomeFeaturedContentWidgetFragmentSelections fields.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.HomeFeaturedContentWidgetFragmentSelections
import com.elsavia.apollo.queries.type.FeaturedContentWidget
import com.elsavia.apollo.queries.type.GraphQLString

object GetHomeFeaturedContentWidgetQuerySelections {
  /**
   * The fragment targets FeaturedContentWidget, the type of the field that uses this list, and
   * that is its only possible type, so the fragment applies to any widget returned.
   */
  private val __homepageFeaturedContentWidget: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeaturedContentWidget",
      possibleTypes = listOf("FeaturedContentWidget")
    ).selections(HomeFeaturedContentWidgetFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homepageFeaturedContentWidget",
      type = FeaturedContentWidget.type
    ).selections(__homepageFeaturedContentWidget).build()
  )
}
