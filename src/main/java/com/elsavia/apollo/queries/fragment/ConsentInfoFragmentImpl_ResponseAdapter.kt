/*
 * Reads and writes the consent info fragment as JSON fields. fromJson collects consentType,
 * granted and name from the current object's fields, and toJson emits the same three pairs in that
 * order. Neither method opens or closes the JSON object, so the caller must position the reader
 * inside it and wrap the writer's output.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ConsentInfoFragmentImpl_ResponseAdapter {

  object ConsentInfoFragment : Adapter<com.elsavia.apollo.queries.fragment.ConsentInfoFragment> {
    /**
     * Index order must match the when branches in fromJson: selectName gives 0 for consentType, 1
     * for granted and 2 for name.
     */
    val RESPONSE_NAMES: List<String> = listOf("consentType", "granted", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ConsentInfoFragment {
      var _consentType: String? = null
      var _granted: Boolean? = null
      var _name: String? = null
      // A repeated key overwrites the earlier value, and the loop stops at the first result
      // outside 0 to 2.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consentType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _granted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. A missing one fails through missingField rather
      // than producing a fragment with a null field.
      return com.elsavia.apollo.queries.fragment.ConsentInfoFragment(
          _consentType ?: missingField(reader, "consentType"), 
          _granted ?: missingField(reader, "granted"), 
          _name ?: missingField(reader, "name")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ConsentInfoFragment,
    ) {
      writer.name("consentType")
      StringAdapter.toJson(writer, customScalarAdapters, value.consentType)
      writer.name("granted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.granted)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
