/*
 * Converts sticker JSON to and from StickerFragment. fromJson collects the six fields by name, in
 * any order, into nullable locals and then builds the fragment. The code and both dates must be
 * present, while label, url and urlSticker stay null when they are absent or null. Dates use the
 * LocalDate custom scalar adapter, looked up in CustomScalarAdapters on every call. toJson writes
 * all six fields in RESPONSE_NAMES order, inside an object opened by its caller.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.LocalDate
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object StickerFragmentImpl_ResponseAdapter {
  object StickerFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.StickerFragment> {
    /**
     * A name's position here is the index selectName returns: "url" gives 4 and "urlSticker" gives
     * 5. Reordering this list without reordering the when branches sends values to the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "startDate", "endDate", "url",
        "urlSticker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.StickerFragment {
      var _code: String? = null
      var _label: String? = null
      var _startDate: LocalDate? = null
      var _endDate: LocalDate? = null
      var _url: String? = null
      var _urlSticker: String? = null
      // Loops until selectName gives an index that no branch handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, unlike the StringAdapter used for code.
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          3 -> _endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)
          4 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _urlSticker = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the required fields are forced with !!, which throws when code, startDate or endDate
      // never arrived.
      return com.elsavia.catalog.models.graphql.fragment.StickerFragment(
        code = _code!!,
        label = _label,
        startDate = _startDate!!,
        endDate = _endDate!!,
        url = _url,
        urlSticker = _urlSticker
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.StickerFragment
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      // A null label is still written, as an explicit JSON null, so the output always contains all
      // six names.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("urlSticker")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlSticker)
    }
  }
}
