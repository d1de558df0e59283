/*
 * Converts UpdateAccountFragment to and from a JSON object with the two fields errors and
 * isSuccess. fromJson collects each field by name in any order and then requires both. toJson
 * writes only the name/value pairs, so the caller must already have an object open on the writer.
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

object UpdateAccountFragmentImpl_ResponseAdapter {
  object UpdateAccountFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.UpdateAccountFragment> {
    val RESPONSE_NAMES: List<String> = listOf("errors", "isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.UpdateAccountFragment {
      // Both start as null so that an absent key can be detected; the loop ends once selectName
      // yields an index outside RESPONSE_NAMES.
      var errors: List<String>? = null
      var isSuccess: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For input {"isSuccess": true}, errors stays null and missingField throws for "errors".
      return com.elsavia.data.models.graphql.fragment.UpdateAccountFragment(
        errors = errors ?: missingField(reader, "errors"),
        isSuccess = isSuccess ?: missingField(reader, "isSuccess")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.UpdateAccountFragment,
    ) {
      writer.name("errors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
