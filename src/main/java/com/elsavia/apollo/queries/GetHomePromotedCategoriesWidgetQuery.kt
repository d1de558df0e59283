/*
 * Describes a GraphQL query with no variables that fetches the homepage promoted-categories
 * widget, for use with an Apollo client. The client gets the operation id, name and document text
 * from the companion constants. It parses responses through the generated response adapter into
 * Data, whose optional widget holds a title, a subtitle and a list of items. Each item carries its
 * __typename and a PromotedCategoriesWidgetItemFragment with the fragment's fields. Since there
 * are no variables, serializeVariables writes nothing and all instances compare equal.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomePromotedCategoriesWidgetQuery_ResponseAdapter
import com.elsavia.apollo.queries.fragment.PromotedCategoriesWidgetItemFragment
import com.elsavia.apollo.queries.selections.GetHomePromotedCategoriesWidgetQuerySelections

class GetHomePromotedCategoriesWidgetQuery : Query<GetHomePromotedCategoriesWidgetQuery.Data> {
  /**
   * With no variables, every instance describes the same request, so equality depends only on the
   * class, and hashCode matches it by hashing the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The operation has no variables.
  }

  override fun adapter(): Adapter<Data> = GetHomePromotedCategoriesWidgetQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetHomePromotedCategoriesWidgetQuerySelections.__root).build()

  /**
   * The widget field is nullable, so a response with null for homepagePromotedCategoriesWidget
   * still parses into Data, with null here.
   */
  data class Data(
    val homepagePromotedCategoriesWidget: HomepagePromotedCategoriesWidget?,
  ) : Query.Data

  data class HomepagePromotedCategoriesWidget(
    val items: List<Item>,
    val subTitle: String,
    val title: String,
  )

  data class Item(
    val __typename: String,
    val promotedCategoriesWidgetItemFragment: PromotedCategoriesWidgetItemFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "05360ad79de5f90abc8b20e5dcdd0c06393af970fb0a57fa2fe365001d80049a"

    val OPERATION_DOCUMENT: String
      get() =
          "query getHomePromotedCategoriesWidget { homepagePromotedCategoriesWidget { items { __typename ...PromotedCategoriesWidgetItemFragment } subTitle title } }  fragment PromotedCategoriesWidgetItemFragment on PromotedCategoriesWidgetItem { accessibilityLabel backgroundImageUrl imageUrl redirectUrl title }"

    const val OPERATION_NAME: String = "getHomePromotedCategoriesWidget"
  }
}
