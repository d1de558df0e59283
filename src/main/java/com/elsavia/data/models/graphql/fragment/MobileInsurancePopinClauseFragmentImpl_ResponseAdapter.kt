/*
 * Converts a popin clause between JSON and MobileInsurancePopinClauseFragment, reading each field
 * by its index in RESPONSE_NAMES and writing the fields back in that same order. Of the five
 * fields only text is required; the others accept JSON null or may be absent.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.data.models.graphql.type.MobileInsuranceClauseStatus
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClauseImage
import com.elsavia.data.models.graphql.type.adapter.MobileInsuranceClauseStatus_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.MobileInsurancePopinClauseImage_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object MobileInsurancePopinClauseFragmentImpl_ResponseAdapter {
  object MobileInsurancePopinClauseFragment : Adapter<com.elsavia.data.models.graphql.fragment.MobileInsurancePopinClauseFragment> {
    /**
     * Index order here is the numbering used by the when branches in fromJson; for example "text"
     * is 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("asterisksCount", "image", "status", "superscriptNumber", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MobileInsurancePopinClauseFragment {
      var _asterisksCount: Int? = null
      var _image: MobileInsurancePopinClauseImage? = null
      var _status: MobileInsuranceClauseStatus? = null
      var _superscriptNumber: Int? = null
      var _text: String? = null
      // Any selectName result outside 0 to 4 ends the loop, and a key that appears twice keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _asterisksCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapters are wrapped with nullable() so a JSON null becomes a Kotlin null
          // instead of being passed to the enum adapter.
          1 -> _image = MobileInsurancePopinClauseImage_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _status = MobileInsuranceClauseStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _superscriptNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, which is why _text can be passed as the non-null text below;
      // absent optional fields simply stay null.
      if (_text == null) {
        missingField(reader, "text")
      }
      return com.elsavia.data.models.graphql.fragment.MobileInsurancePopinClauseFragment(
        asterisksCount = _asterisksCount,
        image = _image,
        status = _status,
        superscriptNumber = _superscriptNumber,
        text = _text
      )
    }

    /**
     * Writes all five names, with null optional values written as JSON null rather than skipped.
     * No object is opened here, so the caller must already have begun one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MobileInsurancePopinClauseFragment) {
      writer.name("asterisksCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.asterisksCount)
      writer.name("image")
      MobileInsurancePopinClauseImage_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("status")
      MobileInsuranceClauseStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("superscriptNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.superscriptNumber)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
