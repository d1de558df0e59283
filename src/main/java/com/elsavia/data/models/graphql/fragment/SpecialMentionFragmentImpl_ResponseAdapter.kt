/*
 * Reads and writes SpecialMentionFragment as GraphQL response JSON. fromJson matches keys against
 * RESPONSE_NAMES and keeps each value in a nullable local. It then builds the fragment and
 * requires only lines to be present. toJson writes the three fields back in the same fixed order.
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

object SpecialMentionFragmentImpl_ResponseAdapter {
  object SpecialMentionFragment : Adapter<com.elsavia.data.models.graphql.fragment.SpecialMentionFragment> {
    val RESPONSE_NAMES: List<String> = listOf("specialMentionType", "imgUrl", "lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SpecialMentionFragment {
      var _specialMentionType: String? = null
      var _imgUrl: String? = null
      var _lines: List<String>? = null
      while(true) {
        // The matched index picks the field to fill, and any other selectName result stops reading
        // this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _specialMentionType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list adapter is not wrapped in nullable, so lines is read as a list of non-null
          // strings.
          2 -> _lines = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"imgUrl":"a","lines":["x","y"]} gives specialMentionType null, imgUrl "a"
      // and lines [x, y]; without a lines key, missingField raises an error instead.
      return com.elsavia.data.models.graphql.fragment.SpecialMentionFragment(
        specialMentionType = _specialMentionType,
        imgUrl = _imgUrl,
        lines = _lines ?: missingField(reader, "lines")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SpecialMentionFragment) {
      writer.name("specialMentionType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialMentionType)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
      writer.name("lines")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.lines)
    }
  }
}
