/*
 * Converts between GraphQL response JSON and SearchContextOpecoDetailsFragment. fromJson reads
 * keys until selectName stops matching, then builds the object. toJson writes the single field
 * back under the same name.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SearchContextOpecoDetailsFragmentImpl_ResponseAdapter {
  object SearchContextOpecoDetailsFragment : Adapter<com.elsavia.apollo.queries.fragment.SearchContextOpecoDetailsFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "opeco"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SearchContextOpecoDetailsFragment {
      var opeco: String? = null
      while (true) {
        // Index 0 is "opeco". Any other result ends the loop, and a repeated key overwrites the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> opeco = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, missingField reports it rather than building an object with a
      // null opeco.
      return com.elsavia.apollo.queries.fragment.SearchContextOpecoDetailsFragment(opeco = opeco ?: missingField(reader, "opeco")
      )
    }

    /**
     * Writes only the name and value, so the caller must open and close the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.SearchContextOpecoDetailsFragment) {
      writer.name("opeco")
      StringAdapter.toJson(writer, customScalarAdapters, value.opeco)
    }
  }
}
