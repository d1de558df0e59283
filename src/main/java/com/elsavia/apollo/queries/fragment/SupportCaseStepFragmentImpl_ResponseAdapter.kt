/*
 * Converts SupportCaseStepFragment to and from JSON. fromJson matches each key against
 * RESPONSE_NAMES, keeps the four values in nullable locals, requires all four, then builds the
 * object. toJson writes them back in a fixed order. Neither method opens or closes the JSON
 * object, so the caller must.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.SupportCaseStepKind
import com.elsavia.apollo.queries.type.adapter.SupportCaseStepKind_ResponseAdapter

object SupportCaseStepFragmentImpl_ResponseAdapter {
  object SupportCaseStepFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStepFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStepFragment {
      // Nullable holders accept fields in any order and let the checks below find the ones that
      // never arrived.
      var date: BLGOffsetDateTime? = null
      var isDone: Boolean? = null
      var kind: SupportCaseStepKind? = null
      var label: String? = null
      while (true) {
        // The result is a position in RESPONSE_NAMES, so {"label":…, "date":…} gives 3 then 0; a
        // repeated key keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            date = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)

          1 ->
            isDone = BooleanAdapter.fromJson(reader, customScalarAdapters)

          2 ->
            kind = SupportCaseStepKind_ResponseAdapter.fromJson(reader, customScalarAdapters)

          3 ->
            label = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // missingField reports the first absent field in date, isDone, kind, label order, so the !!
      // unwraps below run only when all four are set.
      if (date == null) {
        missingField(reader, "date")
      }
      if (isDone == null) {
        missingField(reader, "isDone")
      }
      if (kind == null) {
        missingField(reader, "kind")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      return com.elsavia.apollo.queries.fragment.SupportCaseStepFragment(
          date!!,
          isDone!!,
          kind!!,
          label!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStepFragment,
    ) {
      writer.name("date")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("isDone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDone)
      writer.name("kind")
      SupportCaseStepKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Order must match the when branches in fromJson: moving a name here without renumbering them
     * stores its value in the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("date", "isDone", "kind", "label")
  }
}
