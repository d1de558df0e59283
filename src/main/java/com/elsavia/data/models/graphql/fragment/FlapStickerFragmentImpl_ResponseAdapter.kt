/*
 * Converts the sticker response object between JSON and the FlapStickerFragment model. fromJson
 * first collects the four listed fields from the current object. It then rewinds the reader so the
 * generic sticker fragment adapter parses the same object again, and combines both results. toJson
 * writes the four fields and then lets the generic adapter add its own fields to that same object,
 * so both adapters share one JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FlapStickerFragmentImpl_ResponseAdapter {
  object FlapStickerFragment : Adapter<com.elsavia.data.models.graphql.fragment.FlapStickerFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "backgroundColor", "textColor", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.FlapStickerFragment {
      var __typename: String? = null
      var backgroundColor: String? = null
      var textColor: String? = null
      var text: String? = null
      while (true) {
        // selectName gives the position of the next matching key in RESPONSE_NAMES, so indices 0
        // to 3 follow that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The nested fragment reads the same object again from the start
      reader.rewind()
      val genericStickerFragment = GenericStickerFragmentImpl_ResponseAdapter.GenericStickerFragment.fromJson(reader, customScalarAdapters)
      // __typename and text must be present, else missingField raises an error; the colours stay
      // null when absent, so {"__typename":"X","text":"Sale"} yields null backgroundColor and
      // textColor.
      return com.elsavia.data.models.graphql.fragment.FlapStickerFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        backgroundColor = backgroundColor,
        textColor = textColor,
        text = text ?: missingField(reader, "text"),
        genericStickerFragment = genericStickerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.FlapStickerFragment,
    ) {
      // No beginObject or endObject is called here, so the caller must already have opened the
      // object that these fields and the generic fragment's fields go into.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("textColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      GenericStickerFragmentImpl_ResponseAdapter.GenericStickerFragment.toJson(writer, customScalarAdapters, value.genericStickerFragment)
    }
  }
}
