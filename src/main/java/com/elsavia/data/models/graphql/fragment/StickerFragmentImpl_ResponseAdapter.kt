/*
 * Reads and writes StickerFragment JSON. fromJson picks __typename, title, label, urlSticker and
 * lines out of the object by name. It then rewinds and passes the whole object to
 * GenericStickerFragmentImpl_ResponseAdapter to fill genericStickerFragment. toJson writes the
 * same five fields, then lets the generic adapter add its own fields to the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object StickerFragmentImpl_ResponseAdapter {
  object StickerFragment : Adapter<com.elsavia.data.models.graphql.fragment.StickerFragment> {
    /**
     * Each position here matches a when branch in fromJson, so a new name needs a branch with the
     * matching number.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "title", "label", "urlSticker", "lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.StickerFragment {
      var __typename: String? = null
      var title: String? = null
      var label: String? = null
      var urlSticker: String? = null
      var lines: List<String>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // title, label and urlSticker accept JSON null and may also be absent, and either way
          // they stay null without an error.
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> urlSticker = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element goes through StringAdapter, matching the non-null List<String> type.
          4 -> lines = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      lateinit var genericStickerFragment: GenericStickerFragment

      // Rewinding needs a reader that can revisit this object, such as a buffered one; the generic
      // adapter then sees every key, including ones skipped above.
      reader.rewind()
      genericStickerFragment = GenericStickerFragmentImpl_ResponseAdapter.GenericStickerFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename or lines fails through missingField, while the three nullable fields
      // pass through as read.
      return com.elsavia.data.models.graphql.fragment.StickerFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        title = title,
        label = label,
        urlSticker = urlSticker,
        lines = lines ?: missingField(reader, "lines"),
        genericStickerFragment = genericStickerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.StickerFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("urlSticker")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlSticker)
      writer.name("lines")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.lines)
      // Writes no field name of its own, so the generic fragment's fields join this object after
      // lines.
      GenericStickerFragmentImpl_ResponseAdapter.GenericStickerFragment.toJson(writer, customScalarAdapters, value.genericStickerFragment)
    }
  }
}
