/*
 * Converts between JSON and UpdateAccountFragment, which has an errors string array and an
 * isSuccess boolean. Both keys are required: fromJson collects them in any order and throws
 * through missingField if either never appeared. toJson writes errors first, then isSuccess.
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

object UpdateAccountFragmentImpl_ResponseAdapter {
  object UpdateAccountFragment : Adapter<com.elsavia.apollo.queries.fragment.UpdateAccountFragment> {
    /**
     * Index 0 is errors and index 1 is isSuccess, matching the cases below.
     */
    val RESPONSE_NAMES = listOf("errors", "isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.UpdateAccountFragment {
      var errors: List<String>? = null
      var isSuccess: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() wraps the non-null StringAdapter, so each element must be a string; an empty
          // array gives an empty list.
          0 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty errors list passes this check, but a missing key does not; for example
      // {"isSuccess":true} fails here.
      if (errors == null) {
        missingField(reader, "errors")
      }
      if (isSuccess == null) {
        missingField(reader, "isSuccess")
      }
      return com.elsavia.apollo.queries.fragment.UpdateAccountFragment(
        errors = errors,
        isSuccess = isSuccess
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.UpdateAccountFragment
    ) {
      writer.name("errors")
      // Writing uses the same list adapter as reading, so the errors array reads back in the same
      // order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
