/*
 * Converts a commercial services widget item between JSON and the
 * CommercialServicesWidgetItemFragment data class, as an Apollo Adapter. fromJson walks the
 * object's fields by their index in RESPONSE_NAMES and fills one nullable local per field. It then
 * checks that both non-null fields arrived before it builds the value. toJson writes the same four
 * fields in the same order, each through the string adapter that matches its nullability.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CommercialServicesWidgetItemFragmentImpl_ResponseAdapter {
  /**
   * The nested object shares the data class's simple name and shadows it, so the data class is
   * always written with its full package.
   */
  object CommercialServicesWidgetItemFragment : Adapter<com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetItemFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetItemFragment {
      var accessibilityLabel: String? = null
      var imageUrl: String? = null
      var title: String? = null
      var url: String? = null

      while(true) {
        // selectName gives each field's position in RESPONSE_NAMES, so "title" maps to 2 and is
        // read with StringAdapter; any other result ends the loop. A repeated field overwrites the
        // earlier value.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> accessibilityLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so the !! below never meets null; accessibilityLabel and url may be
      // absent and then stay null.
      if (imageUrl == null) missingField(reader, "imageUrl")
      if (title == null) missingField(reader, "title")

      return com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetItemFragment(
        accessibilityLabel = accessibilityLabel,
        imageUrl = imageUrl!!,
        title = title!!,
        url = url
      )
    }

    /**
     * Writes only the name/value pairs; the caller must open and close the JSON object around
     * them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetItemFragment) {
      writer.name("accessibilityLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibilityLabel)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Order matters: each index here must match its branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "accessibilityLabel",
      "imageUrl",
      "title",
      "url"
    )
  }
}
