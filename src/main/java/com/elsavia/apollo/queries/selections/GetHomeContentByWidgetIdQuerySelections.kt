/*
 * Describes the root selection of the query that loads homepage content for one widget.
 * getHomepageContentByWidgetId takes the profileId and widgetId variables and returns a non-null
 * object whose content holds a non-null products list and an optional sourceId. Each product entry
 * is an AnyPushRecommendation, selected by __typename plus one fragment for each of PromoCodePush,
 * ContentPush, ServicePush and ProductPush, and each such fragment nests the matching push
 * fragment's fields. The private lists are declared from the innermost outward because each reads
 * those above it while the object initializes.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.ContentPushFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.ProductPushFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.PromoCodePushFragmentSelections
import com.elsavia.apollo.queries.fragment.selections.ServicePushFragmentSelections
import com.elsavia.apollo.queries.type.AnyPushRecommendation
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomeContent
import com.elsavia.apollo.queries.type.HomepageContentFilter
import com.elsavia.apollo.queries.type.Query

object GetHomeContentByWidgetIdQuerySelections {
  /**
   * Used for entries whose __typename is PromoCodePush; the three lists after it follow the same
   * shape for the other push types.
   */
  private val __onPromoCodePush: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromoCodePush",
      possibleTypes = listOf("PromoCodePush")
    ).selections(PromoCodePushFragmentSelections.__root).build()
  )

  private val __onContentPush: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentPush",
      possibleTypes = listOf("ContentPush")
    ).selections(ContentPushFragmentSelections.__root).build()
  )

  private val __onServicePush: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ServicePush",
      possibleTypes = listOf("ServicePush")
    ).selections(ServicePushFragmentSelections.__root).build()
  )

  private val __onProductPush: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPush",
      possibleTypes = listOf("ProductPush")
    ).selections(ProductPushFragmentSelections.__root).build()
  )

  /**
   * Each list entry carries __typename, and only the fragment whose possibleTypes contains it
   * contributes fields; an entry of any other type ends up with just __typename. A new push type
   * needs its own __on list and a fragment here.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromoCodePush",
      possibleTypes = listOf("PromoCodePush")
    ).selections(__onPromoCodePush).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentPush",
      possibleTypes = listOf("ContentPush")
    ).selections(__onContentPush).build(),
    CompiledFragment.Builder(
      typeCondition = "ServicePush",
      possibleTypes = listOf("ServicePush")
    ).selections(__onServicePush).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPush",
      possibleTypes = listOf("ProductPush")
    ).selections(__onProductPush).build()
  )

  /**
   * products is a non-null list of non-null AnyPushRecommendation entries, so it may be empty but
   * neither it nor an entry may be null; sourceId may be null.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = AnyPushRecommendation.type.notNull().list().notNull()
    ).selections(__products).build(),
    CompiledField.Builder(
      name = "sourceId",
      type = GraphQLString.type
    ).build()
  )

  private val __getHomepageContentByWidgetId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = HomeContent.type.notNull()
    ).selections(__content).build()
  )

  /**
   * Both arguments reference operation variables by name, so the query must declare profileId and
   * widgetId for these arguments to be resolved.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getHomepageContentByWidgetId",
      type = HomepageContentFilter.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getHomepageContentByWidgetId_profileId).value(CompiledVariable("profileId")).build(),
      CompiledArgument.Builder(Query.__getHomepageContentByWidgetId_widgetId).value(CompiledVariable("widgetId")).build()
    )).selections(__getHomepageContentByWidgetId).build()
  )
}
