/*
 * Converts the JSON response of the UpdateProUserAddresses mutation into its Kotlin model and
 * back. Data reads the one root field and hands its object to UpdateUserProAddresses through a
 * buffered object adapter. That adapter first collects __typename, then rewinds the reader so the
 * account fragment adapter can read the same object again from its start. Writing follows the same
 * path, putting __typename and then the fragment's fields into one JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateProUserAddressesMutation
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateProUserAddressesMutation_ResponseAdapter {
  object Data : Adapter<UpdateProUserAddressesMutation.Data> {
    /**
     * A name's position in this list is what selectName returns, so 0 is the only case handled
     * below; the loop leaves through else once no further name matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUserProAddresses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProUserAddressesMutation.Data {
      var _updateUserProAddresses: UpdateProUserAddressesMutation.UpdateUserProAddresses? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that the child adapter can call rewind on it.
          0 -> _updateUserProAddresses = UpdateUserProAddresses.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField raises an error rather than returning, so a response lacking the root field
      // fails here instead of yielding a Data with null.
      if (_updateUserProAddresses == null) {
        missingField(reader, "updateUserProAddresses")
      }
      return UpdateProUserAddressesMutation.Data(
        updateUserProAddresses = _updateUserProAddresses
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserAddressesMutation.Data,
    ) {
      writer.name("updateUserProAddresses")
      // The obj wrapper opens and closes the nested JSON object, so the child adapter writes only
      // the fields.
      UpdateUserProAddresses.obj(true).toJson(writer, customScalarAdapters, value.updateUserProAddresses)
    }
  }

  object UpdateUserProAddresses : Adapter<UpdateProUserAddressesMutation.UpdateUserProAddresses> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProUserAddressesMutation.UpdateUserProAddresses {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without going back to the start of the buffered object, the fragment adapter would begin
      // where the loop stopped and miss the fields already passed.
      reader.rewind()
      val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      // The check runs after the fragment read, so both reads have happened before a missing type
      // name raises.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateProUserAddressesMutation.UpdateUserProAddresses(
        __typename = __typename,
        updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserAddressesMutation.UpdateUserProAddresses,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, inside the object
      // opened by the outer obj wrapper.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
