/*
 * Converts the UserFieldValidationFragment model to and from JSON using Apollo's streaming
 * JsonReader and JsonWriter. fromJson accepts the two keys in any order, collecting each into a
 * nullable local until selectName signals no further match, then reports any key that never
 * appeared before building the object. toJson writes both keys in a fixed order: errors, then
 * isSuccess.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RedundantExplicitType", "RedundantVisibilityModifier", "UNCHECKED_CAST", "DEPRECATION")
public object UserFieldValidationFragmentImpl_ResponseAdapter {
  public object UserFieldValidationFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment> {
    /**
     * selectName returns a position in this list, so reordering it would swap which branch below
     * reads which field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errors", "isSuccess")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment {
      var errors: List<String>? = null
      var isSuccess: Boolean? = null
      while (true) {
        // Index 0 decodes a list of strings and index 1 a boolean; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null here means the key was absent from the response, so missingField reports it instead
      // of a partial object being built.
      if (errors == null) {
        missingField(reader, "errors")
      }
      if (isSuccess == null) {
        missingField(reader, "isSuccess")
      }
      return com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment(
        errors = errors,
        isSuccess = isSuccess
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.UserFieldValidationFragment,
    ) {
      // Each value is preceded by its key name, and the writer does not reorder them.
      writer.name("errors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
