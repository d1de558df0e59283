/*
 * Parses and writes the response of RegisterProUserMutation, whose data holds one required
 * registerUserPro object. Data passes that object to RegisterUserPro through a buffered object
 * wrapper. RegisterUserPro takes __typename from it, rewinds, and has the account fragment adapter
 * parse the same object into updateAccountFragment. On output the fragment's fields follow
 * __typename inside one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.RegisterProUserMutation
import com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter

public object RegisterProUserMutation_ResponseAdapter {
  public object RegisterUserPro : Adapter<RegisterProUserMutation.RegisterUserPro> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterProUserMutation.RegisterUserPro {
      var __typename: String? = null
      // Reads until selectName returns something other than 0, the end-of-object signal here; a
      // second __typename replaces the first.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object again
      reader.rewind()
      // Only correct after the rewind, because the loop above has moved the reader past the
      // object's names.
      val updateAccountFragment =
          UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      return RegisterProUserMutation.RegisterUserPro(
        __typename = __typename ?: missingField(reader, "__typename"),
        updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterProUserMutation.RegisterUserPro) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }

  public object Data : Adapter<RegisterProUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("registerUserPro")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterProUserMutation.Data {
      var registerUserPro: RegisterProUserMutation.RegisterUserPro? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered obj(true) wrapper reads the nested object so that RegisterUserPro can
          // rewind within it.
          0 -> registerUserPro =
              RegisterUserPro.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RegisterProUserMutation.Data(
        registerUserPro = registerUserPro ?: missingField(reader, "registerUserPro")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterProUserMutation.Data) {
      writer.name("registerUserPro")
      // The wrapper writes the nested object's braces, so RegisterUserPro.toJson adds only its
      // names and values.
      RegisterUserPro.obj(true).toJson(writer, customScalarAdapters, value.registerUserPro)
    }
  }
}
