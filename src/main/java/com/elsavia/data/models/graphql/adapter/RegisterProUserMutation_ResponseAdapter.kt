/*
 * Converts the response of RegisterProUserMutation between JSON and model objects. Data reads the
 * single registerUserPro field and passes its object to RegisterUserPro. RegisterUserPro takes
 * __typename, rewinds the reader and lets the account fragment adapter read the same object again
 * from its start. toJson reverses the path: __typename is written first, and then the fragment
 * writes its own fields into that same object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.RegisterProUserMutation
import com.elsavia.data.models.graphql.fragment.UpdateAccountFragmentImpl_ResponseAdapter

object RegisterProUserMutation_ResponseAdapter {
  object Data : Adapter<RegisterProUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("registerUserPro")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterProUserMutation.Data {
      var registerUserPro: RegisterProUserMutation.RegisterUserPro? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the adapter so that the nested object is buffered, which is required
          // for the rewind inside RegisterUserPro.
          0 -> registerUserPro = RegisterUserPro.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent registerUserPro key leaves the variable null, so missingField throws rather than
      // returning partial Data.
      return RegisterProUserMutation.Data(
        registerUserPro = registerUserPro ?: missingField(reader, "registerUserPro")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterProUserMutation.Data,
    ) {
      writer.name("registerUserPro")
      RegisterUserPro.obj(true).toJson(writer, customScalarAdapters, value.registerUserPro)
    }
  }

  /**
   * Splits the registerUserPro object into its typename and an UpdateAccountFragment read from the
   * very same fields.
   */
  object RegisterUserPro : Adapter<RegisterProUserMutation.RegisterUserPro> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterProUserMutation.RegisterUserPro {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the inline fragment data
      reader.rewind()
      // The typename loop has already consumed keys, so without the rewind above the fragment
      // adapter would start mid-object and could miss its fields.
      val updateAccountFragment =
          UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is the only field checked here, and its absence throws through missingField.
      return RegisterProUserMutation.RegisterUserPro(
        __typename = __typename ?: missingField(reader, "__typename"),
        updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterProUserMutation.RegisterUserPro,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written without a key of its own, so its fields sit beside __typename,
      // mirroring the flat object that fromJson reads.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer,
          customScalarAdapters, value.updateAccountFragment)
    }
  }
}
