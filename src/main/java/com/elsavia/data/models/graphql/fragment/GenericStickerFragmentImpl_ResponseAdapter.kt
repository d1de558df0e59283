/*
 * Converts a generic sticker JSON object to GenericStickerFragment and back. fromJson reads keys
 * in any order into locals by their index in RESPONSE_NAMES, then builds the fragment. toJson
 * writes the four fields in a fixed order. Both directions take the LocalDate adapter from the
 * CustomScalarAdapters passed in, so the date format depends on what is registered for
 * LocalDate.type.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.data.models.graphql.type.LocalDate
import org.threeten.bp.LocalDate as LocalDate_1

public object GenericStickerFragmentImpl_ResponseAdapter {
  public object GenericStickerFragment: Adapter<com.elsavia.data.models.graphql.fragment.GenericStickerFragment> {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must follow this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "url", "startDate", "endDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.GenericStickerFragment {
      var code: String? = null
      var url: String? = null
      var startDate: LocalDate_1? = null
      var endDate: LocalDate_1? = null
      // Runs until selectName returns an index outside 0..3; a key repeated in the input
      // overwrites the earlier value.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> startDate = customScalarAdapters.responseAdapterFor<LocalDate_1>(LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = customScalarAdapters.responseAdapterFor<LocalDate_1>(LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Keys absent from the input stay null; only code is required, and missingField raises an
      // error naming it, while url and both dates may be null.
      return com.elsavia.data.models.graphql.fragment.GenericStickerFragment(
        code = code ?: missingField(reader, "code"),
        url = url,
        startDate = startDate,
        endDate = endDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.GenericStickerFragment
    ) {
      // Writes only name/value pairs, so the caller must already have opened the object; a null
      // url or date is written as JSON null.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDate_1>(LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate_1>(LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
    }
  }
}
