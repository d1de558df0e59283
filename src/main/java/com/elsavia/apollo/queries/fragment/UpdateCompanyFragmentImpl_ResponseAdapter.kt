/*
 * Converts UpdateCompanyFragment to and from JSON. fromJson reads named fields into locals in
 * whatever order they arrive, then builds the data class. toJson writes the two fields back as
 * name/value pairs into an object that the caller has already opened.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object UpdateCompanyFragmentImpl_ResponseAdapter {
  object UpdateCompanyFragment :
      Adapter<com.elsavia.apollo.queries.fragment.UpdateCompanyFragment> {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is errors and 1 is
     * isSuccess.
     */
    val RESPONSE_NAMES: List<String> = listOf("errors", "isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.UpdateCompanyFragment {
      var errors: List<String>? = null
      var isSuccess: Boolean? = null
      loop@ while (true) {
        // Any index other than 0 or 1 ends the loop, and fields not yet read stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errors = StringAdapter.list().fromJson(reader,
              customScalarAdapters)

          1 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // Both fields are required, so a null here goes to missingField instead of a default.
      return com.elsavia.apollo.queries.fragment.UpdateCompanyFragment(
        errors = errors ?: missingField(reader, "errors"),
        isSuccess = isSuccess ?: missingField(reader, "isSuccess")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.UpdateCompanyFragment
    ) {
      writer.name("errors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
