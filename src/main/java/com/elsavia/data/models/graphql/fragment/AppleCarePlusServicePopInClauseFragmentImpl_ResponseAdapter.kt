/*
 * Converts the pop-in clause fragment between JSON and its data class for Apollo responses.
 * fromJson collects the four keys in any order into nullable locals and then builds the model,
 * requiring status and text. toJson writes all four keys back, nulls included, into an object the
 * caller has opened.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.StatusTypeIcon
import com.elsavia.data.models.graphql.type.adapter.StatusTypeIcon_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AppleCarePlusServicePopInClauseFragmentImpl_ResponseAdapter {
  object AppleCarePlusServicePopInClauseFragment : Adapter<com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInClauseFragment> {
    /**
     * Positions here are the branch numbers in the when inside fromJson, so the list and the
     * branches must change together.
     */
    val RESPONSE_NAMES = listOf(
        "focus",
        "status",
        "superscriptNumber",
        "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInClauseFragment {
      var focus: String? = null
      var status: StatusTypeIcon? = null
      var superscriptNumber: Int? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> focus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status = StatusTypeIcon_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // superscriptNumber goes through NullableIntAdapter, so a JSON null and a missing key
          // both leave it null.
          2 -> superscriptNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Two fields are required here. If status or text never appeared, missingField raises an
      // error naming the first one that fails; status is checked before text because arguments are
      // evaluated in order.
      return com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInClauseFragment(
        focus = focus,
        status = status ?: missingField(reader, "status"),
        superscriptNumber = superscriptNumber,
        text = text ?: missingField(reader, "text")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInClauseFragment
    ) {
      writer.name("focus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.focus)

      writer.name("status")
      StatusTypeIcon_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("superscriptNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.superscriptNumber)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
