/*
 * Converts the updateUserPro mutation's JSON data into UpdateProUserMutation.Data and back. Data
 * reads the updateUserPro key and passes its object to UpdateUserPro through a buffered wrapper.
 * UpdateUserPro takes __typename, rewinds, and lets the account fragment adapter read the same
 * object, the same adapter the address mutation uses. On output the key, __typename and the
 * fragment's fields are written in that order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateProUserMutation
import com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateProUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateProUserMutation.Data> {
    /**
     * Key list for selectName; updateUserPro is index 0.
     */
    val RESPONSE_NAMES = listOf("updateUserPro")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProUserMutation.Data {
      var _updateUserPro: UpdateProUserMutation.UpdateUserPro? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is what allows UpdateUserPro to rewind and read its object
          // twice.
          0 -> _updateUserPro = UpdateProUserMutation_ResponseAdapter.UpdateUserPro.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when updateUserPro was absent, so Data always holds a value.
      return UpdateProUserMutation.Data(
        updateUserPro = _updateUserPro ?: missingField(reader, "updateUserPro"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserMutation.Data
    ) {
      // Writes only the key and the nested object; the outer object belongs to the caller.
      writer.name("updateUserPro")
      UpdateProUserMutation_ResponseAdapter.UpdateUserPro.obj(true).toJson(writer, customScalarAdapters,
          value.updateUserPro)
    }
  }

  object UpdateUserPro : Adapter<UpdateProUserMutation.UpdateUserPro> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateProUserMutation.UpdateUserPro {
      var _typename: String? = null
      // Any selectName result other than 0 leaves the loop through the labelled break.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The second pass starts at the object's first key, so the account fragment can read the
      // fields skipped above.
      val _updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      return UpdateProUserMutation.UpdateUserPro(
        __typename = _typename ?: missingField(reader, "__typename"),
        updateAccountFragment = _updateAccountFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserMutation.UpdateUserPro
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The account fragment's fields are written into the same object as __typename.
      com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
