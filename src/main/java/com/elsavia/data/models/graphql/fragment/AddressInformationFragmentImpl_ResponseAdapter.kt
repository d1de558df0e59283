/*
 * Reads and writes AddressInformationFragment as the two nullable keys access and parking. It
 * keeps no state between calls and requires neither key.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter

object AddressInformationFragmentImpl_ResponseAdapter {
  object AddressInformationFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AddressInformationFragment> {
    /**
     * Index order here must match the when branches in fromJson: access is 0 and parking is 1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "access",
      "parking"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AddressInformationFragment {
      var access: String? = null
      var parking: String? = null
      // Any result other than 0 or 1 ends the loop, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> access = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> parking = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absence never fails here: an empty object gives both properties null.
      return com.elsavia.data.models.graphql.fragment.AddressInformationFragment(
        access = access,
        parking = parking
      )
    }

    /**
     * Always writes both keys, nulls included, inside an object that the caller opens and closes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AddressInformationFragment
    ) {
      writer.name("access")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.access)
      writer.name("parking")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parking)
    }
  }
}
