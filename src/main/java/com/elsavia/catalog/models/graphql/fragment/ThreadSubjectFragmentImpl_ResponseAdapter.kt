/*
 * Reads and writes ThreadSubjectFragment as a flat JSON object with two string keys. fromJson
 * collects label and reasonCode in any order and fails if either one is missing. toJson writes
 * them back in a fixed order and leaves opening and closing the object to the caller.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
object ThreadSubjectFragmentImpl_ResponseAdapter {
  /**
   * @return [com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment]
   */
  object ThreadSubjectFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "label",
          "reasonCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment {
      var _label: String? = null
      var _reasonCode: String? = null
      // Example: {"reasonCode":"r","label":"l"} gives selectName results 1 and then 0, so both
      // variables are set whatever the key order. The next result outside 0 and 1 breaks the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _reasonCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! operators throw NullPointerException when a key never appeared in the object, so
      // both keys are required for parsing to succeed.
      return com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment(
        label = _label!!,
        reasonCode = _reasonCode!!
      )
    }

    /**
     * Writes label first and reasonCode second, using the same key names that RESPONSE_NAMES lists
     * for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragment
    ) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("reasonCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    }
  }
}
