/*
 * Converts UpdateCompanyFragment to and from a JSON object holding errors and isSuccess. fromJson
 * accepts the two keys in either order and insists on both before building the result. toJson
 * emits just the two name/value pairs, relying on the caller to have begun the enclosing object on
 * the writer.
 */
package com.elsavia.data.models.graphql.fragment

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
      Adapter<com.elsavia.data.models.graphql.fragment.UpdateCompanyFragment> {
    val RESPONSE_NAMES: List<String> = listOf("errors", "isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.UpdateCompanyFragment {
      // Null marks a key not yet seen; the loop exits when selectName gives an index that matches
      // neither listed name.
      var errors: List<String>? = null
      var isSuccess: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Input {"errors": []} leaves isSuccess null, so missingField throws for "isSuccess".
      return com.elsavia.data.models.graphql.fragment.UpdateCompanyFragment(
        errors = errors ?: missingField(reader, "errors"),
        isSuccess = isSuccess ?: missingField(reader, "isSuccess")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.UpdateCompanyFragment,
    ) {
      writer.name("errors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
