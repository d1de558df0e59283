/*
 * Reads and writes the two-field thread subject fragment. fromJson fills reasonCode and label in
 * whatever order the reader reports them, then fails through missingField if either is still null.
 * toJson writes them back in RESPONSE_NAMES order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MKPThreadSubjectFragmentImpl_ResponseAdapter {
  // region MKPThreadSubjectFragment

  object MKPThreadSubjectFragment : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragment> {
    val RESPONSE_NAMES: List<String> = listOf("reasonCode", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragment {
      var reasonCode: String? = null
      var label: String? = null

      // The loop ends once selectName returns anything other than 0 or 1, and a name seen twice
      // keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reasonCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a response carrying only label still fails here on reasonCode, so no
      // half-filled subject is built.
      if (reasonCode == null) missingField(reader, "reasonCode")
      if (label == null) missingField(reader, "label")

      return com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragment(reasonCode, label)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragment
    ) {
      writer.name("reasonCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.reasonCode)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  // endregion
}
