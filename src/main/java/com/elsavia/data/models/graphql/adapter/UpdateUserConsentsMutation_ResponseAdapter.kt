/*
 * Reads and writes the response of UpdateUserConsentsMutation, whose only field,
 * updateUserConsents, is a plain Boolean. No nested object, buffering or fragment is involved:
 * Data reads the value directly with BooleanAdapter and writes it back under the same name.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.UpdateUserConsentsMutation

object UpdateUserConsentsMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserConsentsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateUserConsents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserConsentsMutation.Data {
      // It is nullable so that an absent key can be told apart from false; after the loop, null
      // means the key never appeared.
      var _updateUserConsents: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateUserConsents = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without updateUserConsents raises here and never produces a Data.
      if (_updateUserConsents == null) {
        missingField(reader, "updateUserConsents")
      }
      return UpdateUserConsentsMutation.Data(
        updateUserConsents = _updateUserConsents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserConsentsMutation.Data,
    ) {
      writer.name("updateUserConsents")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateUserConsents)
    }
  }
}
