/*
 * Converts UserFieldValidationFragment to and from JSON. fromJson reads __typename, rewinds, and
 * hands the same object to the base user operation adapter, so both values come from one JSON
 * object. toJson writes __typename, then lets the base adapter add its fields to that object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserFieldValidationFragmentImpl_ResponseAdapter {
  object UserFieldValidationFragment :
      Adapter<com.elsavia.apollo.queries.fragment.UserFieldValidationFragment> {
    /**
     * Only __typename is matched here; the base fragment's fields are read by its own adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.UserFieldValidationFragment {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The base fragment reads the same object again from the start
      reader.rewind()
      val baseUserOperationFragment =
          BaseUserOperationFragmentImpl_ResponseAdapter.BaseUserOperationFragment.fromJson(reader,
          customScalarAdapters)
      // A missing __typename is reported only after the base fragment has parsed, since this check
      // comes last.
      return com.elsavia.apollo.queries.fragment.UserFieldValidationFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        baseUserOperationFragment = baseUserOperationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.UserFieldValidationFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No nested object is opened, so the base fields land beside __typename in the caller's
      // object.
      BaseUserOperationFragmentImpl_ResponseAdapter.BaseUserOperationFragment.toJson(writer,
          customScalarAdapters, value.baseUserOperationFragment)
    }
  }
}
