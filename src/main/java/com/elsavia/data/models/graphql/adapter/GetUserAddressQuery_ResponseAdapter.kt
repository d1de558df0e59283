/*
 * Reads and writes the single-address query response. Unlike the list-based queries,
 * getUserAddress may be null. An absent or null value therefore leaves Data.getUserAddress null
 * rather than failing. When an address object is present, GetUserAddress takes __typename from it,
 * rewinds, and passes the same object to the shared address-info fragment adapter. Writing emits
 * getUserAddress, then __typename, followed by the fragment's fields inside that object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetUserAddressQuery
import com.elsavia.data.models.graphql.fragment.AddressInfoFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object GetUserAddressQuery_ResponseAdapter {
  object Data : Adapter<GetUserAddressQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserAddressQuery.Data {
        var _getUserAddress: GetUserAddressQuery.GetUserAddress? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() turns a JSON null into a Kotlin null, and obj(true) buffers a present
            // object so that the rewind in GetUserAddress.fromJson works.
            0 -> _getUserAddress = GetUserAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // No missingField check applies here: a response that omits getUserAddress still builds
        // Data with a null address.
        return GetUserAddressQuery.Data(
          getUserAddress = _getUserAddress
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressQuery.Data
    ) {
        writer.name("getUserAddress")
        // A null address is written as a JSON null under the getUserAddress name, and no object is
        // opened for it.
        GetUserAddress.obj(true).nullable().toJson(writer, customScalarAdapters, value.getUserAddress)
    }

    val RESPONSE_NAMES: List<String> = listOf("getUserAddress")
  }

  object GetUserAddress : Adapter<GetUserAddressQuery.GetUserAddress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserAddressQuery.GetUserAddress {
        var _typename: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The rewind lets the fragment adapter read the object from its first field, whatever the
        // name loop skipped.
        reader.rewind()
        val _addressInfoFragment =
            AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.fromJson(reader,
            customScalarAdapters)
        return GetUserAddressQuery.GetUserAddress(
          __typename = _typename ?: missingField(reader, "__typename"),
          addressInfoFragment = _addressInfoFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserAddressQuery.GetUserAddress
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the object that obj() opened around this call.
        AddressInfoFragmentImpl_ResponseAdapter.AddressInfoFragment.toJson(writer,
            customScalarAdapters, value.addressInfoFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
