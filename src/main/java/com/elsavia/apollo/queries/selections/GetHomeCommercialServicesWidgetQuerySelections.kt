/*
 * Describes the root selection of the query for the homepage commercial services widget: a single
 * nullable homepageCommercialServicesWidget field, so the widget may be absent. When present it
 * selects __typename and the CommercialServicesWidget fragment fields.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.CommercialServicesWidgetFragmentSelections
import com.elsavia.apollo.queries.type.CommercialServicesWidget
import com.elsavia.apollo.queries.type.GraphQLString

object GetHomeCommercialServicesWidgetQuerySelections {
  /**
   * The fragment's type condition and its single possible type are both CommercialServicesWidget,
   * so its fields apply whenever the widget is returned.
   */
  private val __homepageCommercialServicesWidget: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommercialServicesWidget",
      possibleTypes = listOf("CommercialServicesWidget")
    ).selections(CommercialServicesWidgetFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homepageCommercialServicesWidget",
      type = CommercialServicesWidget.type
    ).selections(__homepageCommercialServicesWidget).build()
  )
}
