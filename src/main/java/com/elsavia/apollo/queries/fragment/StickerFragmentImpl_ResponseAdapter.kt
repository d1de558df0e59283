/*
 * Reads and writes StickerFragment JSON as an Apollo adapter. fromJson collects __typename, label,
 * urlSticker and lines by name. It then rewinds the reader and hands the same object to the
 * GenericStickerFragment adapter, keeping that result alongside the four fields. toJson writes the
 * four fields and then lets that adapter append its own fields to the same object. The rewind
 * needs a reader able to return to the start of the current object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object StickerFragmentImpl_ResponseAdapter {
  object StickerFragment : Adapter<com.elsavia.apollo.queries.fragment.StickerFragment> {
    /**
     * Index positions here must match the branches in fromJson: 0 is __typename and 3 is lines.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "label",
      "urlSticker",
      "lines"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.StickerFragment {
      var __typename: String? = null
      var label: String? = null
      var urlSticker: String? = null
      var lines: List<String>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // label and urlSticker use the nullable adapter and get no missingField check, so an
          // absent or null value leaves them null.
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> urlSticker = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // lines is a list of non-null strings; if the name never appears, missingField below
          // throws.
          3 -> lines = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this object so the GenericStickerFragment adapter parses it
      // again from its first field.
      reader.rewind()
      val genericStickerFragment = GenericStickerFragmentImpl_ResponseAdapter.GenericStickerFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.StickerFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        label = label,
        urlSticker = urlSticker,
        lines = lines ?: missingField(reader, "lines"),
        genericStickerFragment = genericStickerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.StickerFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("urlSticker")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlSticker)
      writer.name("lines")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.lines)
      // No new object is opened, so the generic fragment's fields are written into the same JSON
      // object after lines.
      GenericStickerFragmentImpl_ResponseAdapter.GenericStickerFragment.toJson(writer,
          customScalarAdapters, value.genericStickerFragment)
    }
  }
}
