/*
 * Reads and writes the widget fragment, a JSON object with the string fields id and title, for
 * Apollo GraphQL response handling.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object WidgetFragmentImpl_ResponseAdapter {
  public object WidgetFragment: Adapter<com.elsavia.data.models.graphql.fragment.WidgetFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.WidgetFragment {
      var id: String? = null
      var title: String? = null
      // Keys may come in either order; the loop stops at the first result that selectName does not
      // map to index 0 or 1.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required. An object lacking id or title makes missingField throw instead
      // of producing a partial model, and id is checked first.
      return com.elsavia.data.models.graphql.fragment.WidgetFragment(
        id = id ?: missingField(reader, "id"),
        title = title ?: missingField(reader, "title")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.WidgetFragment,
    ) {
      // Writes id before title, matching RESPONSE_NAMES, into an object that the caller must
      // already have opened.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
