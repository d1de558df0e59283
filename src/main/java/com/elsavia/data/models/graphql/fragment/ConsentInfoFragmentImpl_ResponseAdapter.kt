/*
 * Converts a consent record between JSON and its data class, and all three fields are required.
 * fromJson reads names from an object the caller has already opened. toJson writes into an object
 * that the caller opens and closes.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter

@Suppress("RemoveRedundantQualifierName", "unused")
object ConsentInfoFragmentImpl_ResponseAdapter {
  object ConsentInfoFragment : Adapter<com.elsavia.data.models.graphql.fragment.ConsentInfoFragment> {
    /**
     * The order of this list sets the indexes that fromJson matches on: consentType is 0, granted
     * is 1 and name is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("consentType", "granted", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ConsentInfoFragment {
      var consentType: String? = null
      var granted: Boolean? = null
      var name: String? = null
      // Fields may come in any order; a name given twice keeps its last value, and any result
      // outside 0 to 2 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> consentType = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> granted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each absent field throws through missingField, so {"consentType":"x","name":"y"} fails on
      // granted.
      return com.elsavia.data.models.graphql.fragment.ConsentInfoFragment(
        consentType = consentType ?: missingField(reader, "consentType"),
        granted = granted ?: missingField(reader, "granted"),
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ConsentInfoFragment) {
      writer.name("consentType")
      StringAdapter.toJson(writer, customScalarAdapters, value.consentType)
      writer.name("granted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.granted)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
