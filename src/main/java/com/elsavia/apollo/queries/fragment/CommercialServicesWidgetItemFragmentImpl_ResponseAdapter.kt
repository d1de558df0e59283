/*
 * Converts a widget item fragment to and from JSON. fromJson collects the four fields by name in
 * whatever order they arrive, then checks that imageUrl and title are present. toJson writes all
 * four fields in list order, nulls included. The widget fragment adapter calls both methods, after
 * rewinding the shared item object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PropertyName",
  "RemoveRedundantBackticks",
  "FunctionName",
  "RedundantExplicitType"
)
object CommercialServicesWidgetItemFragmentImpl_ResponseAdapter {
  object CommercialServicesWidgetItemFragment : Adapter<com.elsavia.apollo.queries.fragment.CommercialServicesWidgetItemFragment> {
    /**
     * Each name's position in this list is the selectName result that the fromJson branches 0 to 3
     * depend on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "accessibilityLabel",
      "imageUrl",
      "title",
      "url"
    )
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.CommercialServicesWidgetItemFragment,
    ) {
      // Null labels and urls are written as JSON null rather than left out. No object is opened
      // here, because the caller's obj wrapper supplies it.
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CommercialServicesWidgetItemFragment {
      var accessibilityLabel: String? = null
      var imageUrl: String? = null
      var title: String? = null
      var url: String? = null
      // Names outside the list, such as __typename, are skipped, and the loop ends once no listed
      // name remains.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both an absent field and a JSON null give null here, and parsing continues.
          0 -> accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Example: {"title":"t","url":"u"} gets through the loop, but with imageUrl still null,
      // missingField aborts and no item is returned.
      if (imageUrl == null) missingField(reader, "imageUrl")
      if (title == null) missingField(reader, "title")
      return com.elsavia.apollo.queries.fragment.CommercialServicesWidgetItemFragment(
          accessibilityLabel = accessibilityLabel,
          imageUrl = imageUrl,
          title = title,
          url = url
      )
    }
  }
}
