/*
 * Converts the JSON response of the update-user mutation to and from its Kotlin models. Data reads
 * the single "updateUser" field and hands that object to UpdateUser. UpdateUser reads
 * "__typename", rewinds, and lets the UpdateAccountFragment adapter parse the same object again
 * into the fragment it carries. Writing follows the same nesting, emitting the typename first and
 * then the fragment's fields into the same JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateUserMutation
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("updateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.Data {
      var _updateUser: UpdateUserMutation.UpdateUser? = null
      // Reads fields until selectName returns an index outside RESPONSE_NAMES at the object's end;
      // keys that are not listed are skipped by the reader.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that UpdateUser can rewind the reader and parse
          // it a second time for the fragment.
          0 -> _updateUser =
              UpdateUser.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      val updateUser = _updateUser
      if (updateUser == null) {
        // missingField throws, which is why updateUser can be passed as non-null below.
        missingField(reader, "updateUser")
      }
      return UpdateUserMutation.Data(
      updateUser = updateUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.Data
    ) {
      writer.name("updateUser")
      UpdateUser.obj(true).toJson(writer, customScalarAdapters, value.updateUser)
    }
  }

  object UpdateUser : Adapter<UpdateUserMutation.UpdateUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserMutation.UpdateUser {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding to the start of the buffered object lets the fragment adapter see every field,
      // including the ones the loop above skipped.
      reader.rewind()
      val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      val __typename = _typename
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateUserMutation.UpdateUser(
      __typename = __typename,
      updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserMutation.UpdateUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here because the fragment's fields become siblings of __typename in the
      // same object.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
