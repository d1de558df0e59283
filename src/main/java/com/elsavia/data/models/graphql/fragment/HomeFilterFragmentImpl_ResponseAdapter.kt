/*
 * Reads and writes the three string fields of a home filter fragment, matching each JSON name by
 * its index in RESPONSE_NAMES so the fields can come in any order. Every field is required:
 * fromJson throws through missingField for an absent one, and toJson writes all three in list
 * order.
 */
@file:Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveExplicitTypeArguments",
  "InconsistentCommentForJavaResolve",
  "SpellCheckingInspection",
)

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object HomeFilterFragmentImpl_ResponseAdapter {
  object HomeFilterFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.HomeFilterFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("source", "title", "widgetId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.HomeFilterFragment {
      var source: String? = null
      var title: String? = null
      var widgetId: String? = null
      // Each index from selectName picks the branch at the same position in RESPONSE_NAMES, and
      // any other index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are evaluated in order, so if both title and widgetId are missing, the error
      // names title.
      return com.elsavia.data.models.graphql.fragment.HomeFilterFragment(
        source = source ?: missingField(reader, "source"),
        title = title ?: missingField(reader, "title"),
        widgetId = widgetId ?: missingField(reader, "widgetId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.HomeFilterFragment
    ) {
      writer.name("source")
      StringAdapter.toJson(writer, customScalarAdapters, value.source)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("widgetId")
      StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)

    }
  }
}
