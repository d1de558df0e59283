/*
 * Turns the update-user-address mutation's JSON data into Kotlin values and back. The Data adapter
 * reads one updateUserAddress object through the UpdateUserAddress adapter. That adapter takes
 * __typename, then replays the same object through the account fragment adapter to fill
 * updateAccountFragment. Writing follows the same order: the type name first, then the fragment's
 * fields into the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateUserAddressMutation
import com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateUserAddressMutation_ResponseAdapter {
  /**
   * Maps the JSON response of UpdateUserAddressMutation to the Kotlin data class instance
   */
  public object Data : Adapter<UpdateUserAddressMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateUserAddress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserAddressMutation.Data {
      var updateUserAddress: UpdateUserAddressMutation.UpdateUserAddress? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before the inner adapter reads it, which is what
          // lets that adapter rewind over the object afterwards.
          0 -> updateUserAddress = UpdateUserAddress.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateUserAddressMutation.Data(
        updateUserAddress = updateUserAddress ?: missingField(reader, "updateUserAddress")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserAddressMutation.Data,
    ) {
      writer.name("updateUserAddress")
      UpdateUserAddress.obj(true).toJson(writer, customScalarAdapters, value.updateUserAddress)
    }
  }

  /**
   * Maps the JSON response of UpdateUserAddressMutation.UpdateUserAddress to the Kotlin data class instance
   */
  public object UpdateUserAddress : Adapter<UpdateUserAddressMutation.UpdateUserAddress> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserAddressMutation.UpdateUserAddress {
      var __typename: String? = null

      // Only __typename is picked out here; other names in the object are passed over, to be read
      // by the fragment adapter after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the start of the current object so the fragment adapter sees
      // every field again, including __typename. For example, an object {__typename, x} is read
      // once here for __typename and once more in full for the fragment.
      reader.rewind()
      val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader,
          customScalarAdapters)
      return UpdateUserAddressMutation.UpdateUserAddress(
      	__typename = __typename ?: missingField(reader, "__typename"),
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

      // The fragment's fields go into the same object rather than under a separate name, matching
      // how they were read.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters,
          value.updateAccountFragment)
    }
  }
}
