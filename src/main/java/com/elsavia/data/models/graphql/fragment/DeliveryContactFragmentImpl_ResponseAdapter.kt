package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeliveryContactFragmentImpl_ResponseAdapter {

  object DeliveryContactFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryContactFragment> {
    /**
     * Order matters: fromJson maps each index in this list to a branch of its when.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "givenName",
      "familyName",
      "phoneNumber",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryContactFragment {
      // Each field starts as null, so a name missing from the response stays null instead of
      // failing.
      var _title: String? = null
      var _givenName: String? = null
      var _familyName: String? = null
      var _phoneNumber: String? = null
      var _email: String? = null
      loop@ while (true) {
        // Any index outside 0..4 ends the loop, so the when must cover every listed name.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _givenName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _familyName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _phoneNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.DeliveryContactFragment(
        title = _title,
        givenName = _givenName,
        familyName = _familyName,
        phoneNumber = _phoneNumber,
        email = _email
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.DeliveryContactFragment
    ) {
      // All five names are always written, null values included, in the same order as
      // RESPONSE_NAMES.
      writer.name("title")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("givenName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)
      writer.name("familyName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.familyName)
      writer.name("phoneNumber")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("email")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
