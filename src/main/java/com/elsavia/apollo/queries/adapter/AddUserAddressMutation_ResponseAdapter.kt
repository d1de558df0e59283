/*
 * Converts the address-adding mutation's JSON response to and from its data classes. Data reads
 * the root field and passes its nested object to AddUserAddress through a buffered obj wrapper.
 * AddUserAddress reads __typename, rewinds that buffer, and lets the fragment adapter read the
 * same object again. toJson follows the same order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.AddUserAddressMutation
import com.elsavia.apollo.queries.fragment.UpdateAccountFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AddUserAddressMutation_ResponseAdapter {

  /**
   * @see [com.elsavia.apollo.queries.AddUserAddressMutation.Data]
   */
  object Data : Adapter<AddUserAddressMutation.Data> {
    /**
     * Index 0 here is the value selectName returns for this name, which matches the single branch
     * of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("addUserAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserAddressMutation.Data {
      var addUserAddress: AddUserAddressMutation.AddUserAddress? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) opens and closes the nested object and also buffers it, and the rewind in
          // AddUserAddress.fromJson needs that buffer.
          0 -> addUserAddress = AddUserAddress.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddUserAddressMutation.Data(
        addUserAddress = addUserAddress ?: missingField(reader, "addUserAddress")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserAddressMutation.Data) {
      writer.name("addUserAddress")
      AddUserAddress.obj(true).toJson(writer, customScalarAdapters, value.addUserAddress)
    }
  }

  /**
   * @see [com.elsavia.apollo.queries.AddUserAddressMutation.AddUserAddress]
   */
  object AddUserAddress : Adapter<AddUserAddressMutation.AddUserAddress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddUserAddressMutation.AddUserAddress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter sees all its fields,
      // including those this loop skipped.
      reader.rewind()
      val updateAccountFragment = UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.fromJson(reader, customScalarAdapters)
      // missingField throws if __typename was never read, so AddUserAddress is only built when
      // both values are present.
      return AddUserAddressMutation.AddUserAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        updateAccountFragment = updateAccountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddUserAddressMutation.AddUserAddress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, under no key of
      // their own.
      UpdateAccountFragmentImpl_ResponseAdapter.UpdateAccountFragment.toJson(writer, customScalarAdapters, value.updateAccountFragment)
    }
  }
}
