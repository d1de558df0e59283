/*
 * Converts the user-addresses query response, a required list of address objects, between JSON and
 * Kotlin. Data collects getUserAddresses by running GetUserAddress over each array entry, with
 * obj(true) buffering every entry. For each entry, __typename is read first, and then the reader
 * is rewound so that the shared address-info fragment adapter can parse the entry in full. The
 * fragment result and the type name are combined into one list element. Serialization writes the
 * list back in the same shape.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetUserAddressesQuery
import com.elsavia.data.models.graphql.fragment.AddressInfoFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object GetUserAddressesQuery_ResponseAdapter {
  object Data : Adapter<GetUserAddressesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserAddressesQuery.Data {
        var _getUserAddresses: List<GetUserAddressesQuery.GetUserAddress>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Every element is buffered by obj(true), because GetUserAddress.fromJson reads it
            // twice through rewind.
            0 -> _getUserAddresses = GetUserAddress.obj(true).list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // An omitted getUserAddresses fails through missingField, while an empty JSON array yields
        // an empty list.
        return GetUserAddressesQuery.Data(
          getUserAddresses = _getUserAddresses ?: missingField(reader, "getUserAddresses")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressesQuery.Data
    ) {
        writer.name("getUserAddresses")
        GetUserAddress.obj(true).list().toJson(writer, customScalarAdapters, value.getUserAddresses)
    }

    val RESPONSE_NAMES: List<String> = listOf("getUserAddresses")
  }

  object GetUserAddress : Adapter<GetUserAddressesQuery.GetUserAddress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserAddressesQuery.GetUserAddress {
        var _typename: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment adapter starts over at the beginning of the element, so it can read every
        // field, not only those left after __typename.
        reader.rewind()
        val _addressInfoFragment =
            AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.fromJson(reader,
            customScalarAdapters)
        // A missing __typename is reported here, after the fragment has already been parsed.
        return GetUserAddressesQuery.GetUserAddress(
          __typename = _typename ?: missingField(reader, "__typename"),
          addressInfoFragment = _addressInfoFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressesQuery.GetUserAddress
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its fields into the element object already opened, right after
        // __typename.
        AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.toJson(writer,
            customScalarAdapters, value.addressInfoFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
