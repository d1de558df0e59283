/*
 * Converts the address-update mutation's JSON data into UpdateProUserAddressesMutation.Data and
 * back. The response key is updateUserProAddresses, which differs in word order from the class
 * name. Data reads that key and passes its object to UpdateUserProAddresses through a buffered
 * wrapper. That adapter takes __typename, rewinds, and reads the same object again with the
 * account fragment adapter. Writing emits the key, then __typename, then the fragment's fields
 * within one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateProUserAddressesMutation
import com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateProUserAddressesMutation_ResponseAdapter {
  object Data : Adapter<UpdateProUserAddressesMutation.Data> {
    /**
     * The only key Data looks for; index 0 in selectName refers to it.
     */
    val RESPONSE_NAMES = listOf("updateUserProAddresses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProUserAddressesMutation.Data {
      var _updateUserProAddresses: UpdateProUserAddressesMutation.UpdateUserProAddresses? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the nested adapter's rewind can replay it.
          0 -> _updateUserProAddresses = UpdateProUserAddressesMutation_ResponseAdapter.UpdateUserProAddresses.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws if updateUserProAddresses never appeared, so no Data exists without
      // it.
      return UpdateProUserAddressesMutation.Data(
        updateUserProAddresses = _updateUserProAddresses ?: missingField(reader, "updateUserProAddresses"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserAddressesMutation.Data
    ) {
      // The caller must already have opened the enclosing object; only this key and its value are
      // added.
      writer.name("updateUserProAddresses")
      UpdateProUserAddressesMutation_ResponseAdapter.UpdateUserProAddresses.obj(true).toJson(writer,
          customScalarAdapters, value.updateUserProAddresses)
    }
  }

  object UpdateUserProAddresses : Adapter<UpdateProUserAddressesMutation.UpdateUserProAddresses> {
    /**
     * Only __typename is read in the first pass; the account fragment covers the rest of the
     * object's fields.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProUserAddressesMutation.UpdateUserProAddresses {
      var _typename: String? = null
      // The labelled break leaves the while loop, not just the when.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind, this reads from the object's first key again, so the fields skipped
      // above are available to the fragment adapter.
      val _updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      return UpdateProUserAddressesMutation.UpdateUserProAddresses(
        __typename = _typename ?: missingField(reader, "__typename"),
        updateAccountFragment = _updateAccountFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserAddressesMutation.UpdateUserProAddresses
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are appended to the object already holding __typename; the obj wrapper
      // around this adapter closes it.
      com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
