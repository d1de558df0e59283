/*
 * Reads and writes the JSON response of the UpdateProUserMutation. Data takes the updateUserPro
 * root field and passes its object to UpdateUserPro through a buffered object adapter.
 * UpdateUserPro reads __typename, rewinds, and lets the account fragment adapter parse the same
 * object again. Writing emits __typename and then the fragment's fields into one JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateProUserMutation
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object UpdateProUserMutation_ResponseAdapter {
  object Data : Adapter<UpdateProUserMutation.Data> {
    /**
     * selectName returns the index of a matching name in this list, so 0 stands for updateUserPro
     * and anything else ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateUserPro")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProUserMutation.Data {
      var _updateUserPro: UpdateProUserMutation.UpdateUserPro? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that rewind inside UpdateUserPro is possible.
          0 -> _updateUserPro = UpdateUserPro.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null here means the key never appeared; missingField raises instead of returning.
      if (_updateUserPro == null) {
        missingField(reader, "updateUserPro")
      }
      return UpdateProUserMutation.Data(
        updateUserPro = _updateUserPro
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserMutation.Data,
    ) {
      writer.name("updateUserPro")
      // The wrapper writes the object's begin and end markers around the child's fields.
      UpdateUserPro.obj(true).toJson(writer, customScalarAdapters, value.updateUserPro)
    }
  }

  object UpdateUserPro : Adapter<UpdateProUserMutation.UpdateUserPro> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProUserMutation.UpdateUserPro {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the buffered object; the fragment adapter then reads
      // from the first field, not from where the loop stopped.
      reader.rewind()
      val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      // Validation comes after the fragment read, so a missing __typename raises only once both
      // reads are done.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return UpdateProUserMutation.UpdateUserPro(
        __typename = __typename,
        updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateProUserMutation.UpdateUserPro,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the fragment's fields to the same JSON object that already holds __typename.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
