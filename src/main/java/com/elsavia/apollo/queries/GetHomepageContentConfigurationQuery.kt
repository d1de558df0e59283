/*
 * Describes a GraphQL query with no variables that fetches the homepage content configuration, for
 * use with an Apollo client. The generated response adapter parses responses into Data, which
 * holds a non-null configuration with a list of tabs and two optional widget ids. Each tab has a
 * widget id, a title and a source. The operation id, name and document come from the companion
 * constants, and serializeVariables writes nothing.
 */
package com.elsavia.apollo.queries

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.adapter.GetHomepageContentConfigurationQuery_ResponseAdapter
import com.elsavia.apollo.queries.selections.GetHomepageContentConfigurationQuerySelections

class GetHomepageContentConfigurationQuery : Query<GetHomepageContentConfigurationQuery.Data> {
  /**
   * Equality and hashing depend only on the class, since with no variables any two instances
   * describe the same request.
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

  override fun adapter(): Adapter<Data> =
      GetHomepageContentConfigurationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.apollo.queries.type.Query.type
  ).selections(GetHomepageContentConfigurationQuerySelections.__root).build()

  data class Data(
    val getHomepageContentConfiguration: GetHomepageContentConfiguration,
  ) : Query.Data

  /**
   * tabs is a non-null list that may still be empty. forYouWidgetId and newArrivalsWidgetId are
   * nullable and are null whenever the server returns null for them.
   */
  data class GetHomepageContentConfiguration(
    val tabs: List<Tab>,
    val forYouWidgetId: String?,
    val newArrivalsWidgetId: String?,
  )

  data class Tab(
    val widgetId: String,
    val title: String,
    val source: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "2df4d11d537b026c239129250c682022cd1fb3ccfe92c3f1dbc5613c22dec71b"

    val OPERATION_DOCUMENT: String
      get() =
          "query GetHomepageContentConfiguration { getHomepageContentConfiguration { tabs { widgetId title source } forYouWidgetId newArrivalsWidgetId } }"

    const val OPERATION_NAME: String = "GetHomepageContentConfiguration"
  }
}
