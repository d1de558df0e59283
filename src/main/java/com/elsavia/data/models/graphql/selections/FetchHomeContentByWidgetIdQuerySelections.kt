/*
 * Describes, as a tree of compiled selections, the response shape of the query that fetches
 * homepage content for a profile and a widget. The tree is built from the bottom up. The per-type
 * push lists feed __products, which feeds __content, then __getHomepageContentByWidgetId. __root
 * exposes the top field with its two arguments, both bound to variables. Object properties
 * initialize in declaration order, so each list must be declared below every list it references.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ContentPushFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.ProductPushFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.PromoCodePushFragmentSelections
import com.elsavia.data.models.graphql.fragment.selections.ServicePushFragmentSelections
import com.elsavia.data.models.graphql.type.AnyPushRecommendation
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.HomeContent
import com.elsavia.data.models.graphql.type.HomepageContentFilter
import com.elsavia.data.models.graphql.type.Query

object FetchHomeContentByWidgetIdQuerySelections {
  /**
   * Selects __typename plus the PromoCodePush fragment's fields. The fragment's possible-types
   * list holds only PromoCodePush, so it applies only to objects of that type. The three lists
   * below follow the same pattern, one for each of the other push types.
   */
  private val __onPromoCodePush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("PromoCodePush", listOf("PromoCodePush")).selections(PromoCodePushFragmentSelections.__root).build()
  )

  private val __onContentPush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("ContentPush", listOf("ContentPush")).selections(ContentPushFragmentSelections.__root).build()
  )

  private val __onServicePush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("ServicePush", listOf("ServicePush")).selections(ServicePushFragmentSelections.__root).build()
  )

  private val __onProductPush: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("ProductPush", listOf("ProductPush")).selections(ProductPushFragmentSelections.__root).build()
  )

  /**
   * Each element of products is an AnyPushRecommendation whose concrete type varies, so four
   * type-conditioned branches are listed. The element's __typename decides which branch applies.
   * For example, an element with __typename ContentPush takes only the __onContentPush fields. An
   * element of any type not listed here gets only __typename.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("PromoCodePush", listOf("PromoCodePush")).selections(__onPromoCodePush).build(),
  CompiledFragment.Builder("ContentPush", listOf("ContentPush")).selections(__onContentPush).build(),
  CompiledFragment.Builder("ServicePush", listOf("ServicePush")).selections(__onServicePush).build(),
  CompiledFragment.Builder("ProductPush", listOf("ProductPush")).selections(__onProductPush).build()
  )

  /**
   * sourceId is nullable, so an absent value is valid. products is a non-null list of non-null
   * items, so neither the list nor any item may be null.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder("sourceId", GraphQLString.type).build(),
  CompiledField.Builder("products", AnyPushRecommendation.type.notNull().list().notNull()).selections(__products).build()
  )

  private val __getHomepageContentByWidgetId: List<CompiledSelection> = listOf(
    CompiledField.Builder("content", HomeContent.type.notNull()).selections(__content).build()
  )

  /**
   * The top field is typed HomepageContentFilter, while its content child is HomeContent. Both
   * argument definitions come from Query. Their values come from the operation variables profileId
   * and widgetId at execution time, so those names must match the variables the operation
   * declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getHomepageContentByWidgetId", HomepageContentFilter.type.notNull()).arguments(listOf(
      CompiledArgument.Builder(Query.__getHomepageContentByWidgetId_profileId).value(
        CompiledVariable("profileId")
      ).build(),
      CompiledArgument.Builder(Query.__getHomepageContentByWidgetId_widgetId).value(
        CompiledVariable("widgetId")
      ).build()
    )).selections(__getHomepageContentByWidgetId).build()
  )
}
