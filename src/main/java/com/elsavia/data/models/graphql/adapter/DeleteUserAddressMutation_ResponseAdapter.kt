/*
 * Maps DeleteUserAddressMutation.Data to and from JSON, where the mutation reply carries one
 * boolean under deleteUserAddress. Parsing loops over names until selectName no longer returns 0,
 * then demands the value. Serialising writes the same name and value without opening an object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.DeleteUserAddressMutation

public object DeleteUserAddressMutation_ResponseAdapter {
  public object Data : Adapter<DeleteUserAddressMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "deleteUserAddress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteUserAddressMutation.Data {
      var _deleteUserAddress: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteUserAddress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A false result is kept as it is, since only a null local triggers missingField. For
      // example, {"deleteUserAddress": true} becomes Data(true).
      return DeleteUserAddressMutation.Data(
        deleteUserAddress = _deleteUserAddress ?: missingField(reader, "deleteUserAddress")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteUserAddressMutation.Data,
    ) {
      writer.name("deleteUserAddress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteUserAddress)
    }
  }
}
