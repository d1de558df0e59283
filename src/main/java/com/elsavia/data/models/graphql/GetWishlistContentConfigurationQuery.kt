/*
 * Defines an argument-free GraphQL query for the wishlist content configuration: a list of tabs,
 * each with a title and a widgetId. The request takes the same path as the other queries. id(),
 * document() and name() identify it, adapter() decodes the reply into Data, and rootField() gives
 * the selection tree for normalized caching.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetWishlistContentConfigurationQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment
import com.elsavia.data.models.graphql.selections.GetWishlistContentConfigurationQuerySelections

class GetWishlistContentConfigurationQuery(
) : Query<GetWishlistContentConfigurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = GetWishlistContentConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.data.models.graphql.type.Query.type
  ).selections(GetWishlistContentConfigurationQuerySelections.__root).build()

  /**
   * Any two instances compare equal because the query holds no arguments.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()


  /**
   * The root field is declared non-null, unlike getUserInfo, so callers get a configuration object
   * without a null check.
   */
  data class Data(
    val getWishlistContentConfiguration: GetWishlistContentConfiguration
  ) : Query.Data

  data class GetWishlistContentConfiguration(
    val __typename: String,
    val wishlistContentConfigurationFragment: WishlistContentConfigurationFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "b091b8e013d282a9ebba4b0ef7505294e7cf2492cbbf982f2adce93dc18485c1"

    /**
     * WishlistContentConfigurationFragment spreads WishlistTabConfigurationFragment for each tab,
     * so both fragment definitions must appear in this one string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetWishlistContentConfiguration { getWishlistContentConfiguration { __typename ...WishlistContentConfigurationFragment } }  fragment WishlistTabConfigurationFragment on WishlistTabConfiguration { title widgetId }  fragment WishlistContentConfigurationFragment on WishlistContentConfiguration { tabs { __typename ...WishlistTabConfigurationFragment } }"

    const val OPERATION_NAME: String = "GetWishlistContentConfiguration"
  }
}
