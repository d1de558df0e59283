/*
 * Defines the variable-free GraphQL query that fetches the homepage commercial services widget, in
 * the Apollo Kotlin `Query` form. Because it has no variables, `serializeVariables` writes
 * nothing. Identity is therefore by class alone. `adapter()` parses the response into `Data`,
 * whose single field may be null.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomeCommercialServicesWidgetQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment
import com.elsavia.apollo.queries.selections.GetHomeCommercialServicesWidgetQuerySelections

class GetHomeCommercialServicesWidgetQuery : Query<GetHomeCommercialServicesWidgetQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * With no fields to compare, any two instances of this class are equal, and `hashCode` returns
   * the same class-based value for all of them to stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other!=null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun adapter(): Adapter<Data> =
      GetHomeCommercialServicesWidgetQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.elsavia.apollo.queries.type.Query.type
  ).selections(
  GetHomeCommercialServicesWidgetQuerySelections.__root
  ).build()

  /**
   * Left empty because the operation declares no variables.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
  }

  data class Data(
    val homepageCommercialServicesWidget: HomepageCommercialServicesWidget?
  ) : Query.Data

  data class HomepageCommercialServicesWidget(
    val __typename: String,
    val commercialServicesWidgetFragment: CommercialServicesWidgetFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "c7564f5e9b7b12af2164b780cd7c1294eb73246546df8ac9855a11a18397f613"

    /**
     * Includes the item and `NamedUrl` fragment definitions that
     * `CommercialServicesWidgetFragment` refers to.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getHomeCommercialServicesWidget { homepageCommercialServicesWidget { __typename ...CommercialServicesWidgetFragment } }  fragment CommercialServicesWidgetItemFragment on CommercialServicesWidgetItem { accessibilityLabel imageUrl title url }  fragment NamedUrlFragment on NamedUrl { title url }  fragment CommercialServicesWidgetFragment on CommercialServicesWidget { items { __typename ...CommercialServicesWidgetItemFragment } seeMore { __typename ...NamedUrlFragment } subtitle title }"

    const val OPERATION_NAME: String = "getHomeCommercialServicesWidget"
  }
}
