/*
 * Reads and writes BaseUserOperationFragment, an isSuccess flag together with a list of error
 * strings. fromJson accepts the two keys in either order and fails through missingField when one
 * never arrives, while toJson always writes errors first and then isSuccess. Since fromJson loops
 * until selectName reports no further known name, a repeated key simply overwrites the earlier
 * value.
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

object BaseUserOperationFragmentImpl_ResponseAdapter {
  object BaseUserOperationFragment : Adapter<com.elsavia.apollo.queries.fragment.BaseUserOperationFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "errors",
      "isSuccess"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.BaseUserOperationFragment {
      var errors: List<String>? = null
      var isSuccess: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element passes through StringAdapter. An empty errors array is allowed and yields
          // an empty list.
          0 -> errors =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so both values are non-null after these checks. An isSuccess
      // of false is still a present value and passes.
      if (errors == null) missingField(reader, "errors")
      if (isSuccess == null) missingField(reader, "isSuccess")
      
      return com.elsavia.apollo.queries.fragment.BaseUserOperationFragment(
          errors = errors,
          isSuccess = isSuccess
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.BaseUserOperationFragment) {
      writer.name("errors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
