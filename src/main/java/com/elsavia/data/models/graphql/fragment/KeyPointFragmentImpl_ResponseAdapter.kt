/*
 * Reads and writes KeyPointFragment JSON. fromJson collects keyPoints and advantage by their index
 * in RESPONSE_NAMES until selectName reports no match, then requires keyPoints. toJson writes both
 * fields back in the same order.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object KeyPointFragmentImpl_ResponseAdapter {
  // Fragment KeyPointFragment
  object KeyPointFragment : Adapter<com.elsavia.data.models.graphql.fragment.KeyPointFragment> {
    /**
     * Index 0 feeds keyPoints and index 1 feeds advantage in fromJson's branches, so this order
     * must match them.
     */
    public val RESPONSE_NAMES: List<String> = listOf("keyPoints", "advantage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.KeyPointFragment {
      var keyPoints: List<String>? = null
      var advantage: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter wraps the non-null StringAdapter, so keyPoints holds non-null
          // strings.
          0 ->
              keyPoints = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          1 -> advantage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when keyPoints never appeared. advantage may stay null.
      if (keyPoints == null) {
        missingField(reader, "keyPoints")
      }
      return com.elsavia.data.models.graphql.fragment.KeyPointFragment(
        keyPoints = keyPoints,
        advantage = advantage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.KeyPointFragment
    ) {
      writer.name("keyPoints")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.keyPoints)
      writer.name("advantage")
      // A null advantage is written as a JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advantage)
    }
  }
}
