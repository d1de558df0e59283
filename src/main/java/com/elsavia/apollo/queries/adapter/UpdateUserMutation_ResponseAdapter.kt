/*
 * Turns the JSON response of the update-user mutation into UpdateUserMutation.Data and back. Data
 * reads the single updateUser object through UpdateUser, wrapped in a buffered object adapter.
 * UpdateUser takes __typename, then rewinds that buffered object so
 * UpdateAccountFragmentImpl_ResponseAdapter can read the same fields again for the fragment.
 * Writing follows the same order: the field name, then __typename, then the fragment's fields
 * inside one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateUserMutation
import com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateUserMutation_ResponseAdapter {
  object Data: Adapter<UpdateUserMutation.Data> {
    /**
     * selectName returns an index into this list, so the when branch for 0 must stay matched to
     * updateUser.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "updateUser"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.Data {
      var _updateUser: UpdateUserMutation.UpdateUser? = null
      // Each pass asks for the next known field, and any result other than 0 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // buffered = true is what lets UpdateUser.fromJson call rewind() on this nested object.
          0 -> _updateUser = UpdateUser.obj(buffered = true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so a response without updateUser fails here and Data is
      // never built with null.
      if (_updateUser == null) {
        missingField(reader, "updateUser")
      }
      return UpdateUserMutation.Data(_updateUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.Data) {
      writer.name("updateUser")
      UpdateUser.obj(true).toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser: Adapter<UpdateUserMutation.UpdateUser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserMutation.UpdateUser {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Going back to the start of the buffered object lets the fragment adapter read every field,
      // __typename included; it relies on the buffering requested in Data.fromJson.
      reader.rewind()
      val __updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment parse, so an error inside the fragment is reported
      // before a missing __typename.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateUserMutation.UpdateUser(_typename, __updateAccountFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserMutation.UpdateUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename rather than under a
      // nested name, matching the one object that fromJson reads twice.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
