/*
 * Reads and writes the colored text fragment as a JSON object through Apollo's Adapter contract.
 * fromJson collects each field by its index in RESPONSE_NAMES. toJson emits text and then
 * textHexColor, using adapters that match the reading side.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WidgetColoredTextFragmentImpl_ResponseAdapter {
  object WidgetColoredTextFragment : Adapter<com.elsavia.apollo.queries.fragment.WidgetColoredTextFragment> {
    /**
     * Position matters: selectName returns 0 for text and 1 for textHexColor, which is what the
     * when branches expect.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "text",
      "textHexColor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.WidgetColoredTextFragment {
      var text: String? = null
      var textHexColor: Any? = null
      // The loop ends as soon as selectName yields an index outside 0..1.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> textHexColor = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // textHexColor stays null when it is absent, while an absent text makes missingField throw.
      return com.elsavia.apollo.queries.fragment.WidgetColoredTextFragment(
        text = text ?: missingField(reader, "text"),
        textHexColor = textHexColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.WidgetColoredTextFragment,
    ) {
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("textHexColor")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.textHexColor)
    }
  }
}
