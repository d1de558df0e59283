/*
 * Converts the JSON object for a colour button fragment to and from its data class through
 * Apollo's Adapter interface. fromJson matches each incoming key against RESPONSE_NAMES by index,
 * so fields can arrive in any order. toJson writes the three keys back in a fixed order, using the
 * same adapters.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WidgetColorButtonFragmentImpl_ResponseAdapter {
  object WidgetColorButtonFragment : Adapter<com.elsavia.apollo.queries.fragment.WidgetColorButtonFragment> {
    /**
     * Index order here must match the when branches in fromJson: 0 is backgroundHexColor, 1 is
     * textHexColor and 2 is text.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "backgroundHexColor",
      "textHexColor",
      "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.WidgetColorButtonFragment {
      var backgroundHexColor: Any? = null
      var textHexColor: Any? = null
      var text: String? = null
      // Reads pairs until selectName returns something other than 0, 1 or 2, which breaks out of
      // the loop; a key seen twice keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> backgroundHexColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> textHexColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both colour fields may stay null, but a missing text makes missingField throw instead of
      // building the object.
      return com.elsavia.apollo.queries.fragment.WidgetColorButtonFragment(
        backgroundHexColor = backgroundHexColor,
        textHexColor = textHexColor,
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.WidgetColorButtonFragment,
    ) {
      writer.name("backgroundHexColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.backgroundHexColor)
      writer.name("textHexColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.textHexColor)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
