/*
 * Converts between the JSON of a product flap sticker fragment and ProductFlapStickerFragment.
 * fromJson collects the seven fields by name into nullable locals, decoding the two dates through
 * BLGLocalDateAdapter wrapped with nullable(). Only code and text are required. toJson writes all
 * seven keys back in a fixed order, nulls included. The caller opens and closes the surrounding
 * JSON object, because neither method does.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductFlapStickerFragmentImpl_ResponseAdapter {
  object ProductFlapStickerFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ProductFlapStickerFragment> {
    /**
     * The position of each name in this list is what selectName returns, and it matches the when
     * branches 0 to 6 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "backgroundColor",
        "code",
        "endDate",
        "startDate",
        "text",
        "textColor",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductFlapStickerFragment {
      var _backgroundColor: String? = null
      var _code: String? = null
      var _endDate: BLGLocalDate? = null
      var _startDate: BLGLocalDate? = null
      var _text: String? = null
      var _textColor: String? = null
      var _url: String? = null

      // Runs until selectName returns a value outside 0 to 6. A repeated key keeps its last value.
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _backgroundColor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null date come through as null instead of being passed on to
          // BLGLocalDateAdapter.
          2 -> _endDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _startDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns, which lets _code and _text pass as non-null into the
      // constructor. Example: {"text":"New","code":"N1"} succeeds with the other five fields null,
      // whatever the key order, while {"text":"New"} fails on code.
      if (_code == null) {
         missingField(reader, "code")
      }

      if (_text == null) {
         missingField(reader, "text")
      }

      return com.elsavia.apollo.queries.fragment.ProductFlapStickerFragment(
        backgroundColor = _backgroundColor,
        code = _code,
        endDate = _endDate,
        startDate = _startDate,
        text = _text,
        textColor = _textColor,
        url = _url
      )
    }

    /**
     * Optional fields are written as explicit nulls rather than left out, so every call emits all
     * seven keys in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductFlapStickerFragment
    ) {
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("endDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("startDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("textColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
