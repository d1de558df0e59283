/*
 * Parses and writes the JSON response of UpdateUserAddressMutation. Data reads the
 * updateUserAddress root field through a buffered object adapter and gives it to
 * UpdateUserAddress. That adapter reads __typename, rewinds to the start of the same object, and
 * lets the account fragment adapter parse it in full. On output the steps run in the same order
 * into a single JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateUserAddressMutation
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateUserAddressMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserAddressMutation.Data> {
    /**
     * The index of a name here is what selectName returns; only 0 is handled, and any other result
     * ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUserAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAddressMutation.Data {
      var _updateUserAddress: UpdateUserAddressMutation.UpdateUserAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is what allows the nested adapter to rewind the reader.
          0 -> _updateUserAddress = UpdateUserAddress.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises rather than returns, so Data is never built with a null field.
      if (_updateUserAddress == null) {
        missingField(reader, "updateUserAddress")
      }
      return UpdateUserAddressMutation.Data(
        updateUserAddress = _updateUserAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserAddressMutation.Data,
    ) {
      writer.name("updateUserAddress")
      // obj wraps the value in its own JSON object markers, so the child writes only fields.
      UpdateUserAddress.obj(true).toJson(writer, customScalarAdapters, value.updateUserAddress)
    }
  }

  object UpdateUserAddress : Adapter<UpdateUserAddressMutation.UpdateUserAddress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAddressMutation.UpdateUserAddress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the object from its first field again, including
      // fields the loop has already passed.
      reader.rewind()
      val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      // Checked only after the fragment read has run, so both reads happen before a missing type
      // name raises.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateUserAddressMutation.UpdateUserAddress(
        __typename = __typename,
        updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserAddressMutation.UpdateUserAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the object that already holds __typename.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
