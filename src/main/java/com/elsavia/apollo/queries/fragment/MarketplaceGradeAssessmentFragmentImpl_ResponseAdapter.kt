/*
 * Converts the grade assessment fragment to and from a JSON object with code and label keys.
 * Parsing assigns each key by its index in RESPONSE_NAMES and stops on the first other result,
 * then insists both were seen. Serializing writes the two keys in a fixed order without opening or
 * closing the object itself.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter {
  object MarketplaceGradeAssessmentFragment: Adapter<com.elsavia.apollo.queries.fragment.MarketplaceGradeAssessmentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketplaceGradeAssessmentFragment {
      var _code: String? = null
      var _label: String? = null
      // Index 0 sets code and index 1 sets label, mirroring the list order. Duplicate keys
      // overwrite, so the last occurrence is kept.
      OUTER@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@OUTER
        }
      }
      // missingField throws when either value is still null, aborting the parse.
      return com.elsavia.apollo.queries.fragment.MarketplaceGradeAssessmentFragment(
        code = _code ?: missingField(reader, "code"),
        label = _label ?: missingField(reader, "label")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketplaceGradeAssessmentFragment) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    val RESPONSE_NAMES: List<String> = listOf("code", "label")
  }
}
