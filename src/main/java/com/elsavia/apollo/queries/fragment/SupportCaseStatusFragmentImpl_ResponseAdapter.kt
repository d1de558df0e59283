/*
 * Reads and writes the JSON of a SupportCaseStatusFragment field by field, matching names against
 * RESPONSE_NAMES to pick the adapter for each value. The state and label fields are required, and
 * their absence fails through missingField. The date field goes through a nullable wrapper and is
 * never checked, so it may be absent or null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.elsavia.apollo.queries.type.StatusType
import com.elsavia.apollo.queries.type.adapter.StatusType_ResponseAdapter

object SupportCaseStatusFragmentImpl_ResponseAdapter {
  object SupportCaseStatusFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStatusFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStatusFragment {
      var state: StatusType? = null
      var label: String? = null
      var date: BLGLocalDate? = null
      // For input that has state and label but no date, the loop ends with date still null and the
      // fragment is built with date = null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> state = StatusType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = BLGLocalDateAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (state == null) {
        missingField(reader, "state")
      }

      if (label == null) {
        missingField(reader, "label")
      }

      return com.elsavia.apollo.queries.fragment.SupportCaseStatusFragment(
        state = state,
        label = label,
        date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStatusFragment,
    ) {
      writer.name("state")
      StatusType_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      // date is always written, as JSON null when value.date is null, so the output always has all
      // three keys.
      writer.name("date")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.date)
    }

    val RESPONSE_NAMES: List<String> = listOf("state", "label", "date")
  }
}
