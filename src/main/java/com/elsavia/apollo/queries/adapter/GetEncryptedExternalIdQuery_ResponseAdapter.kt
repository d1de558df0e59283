/*
 * Converts the getEncryptedExternalId response, which is a single required string, between JSON
 * and GetEncryptedExternalIdQuery.Data. It reads and writes that string with StringAdapter.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.GetEncryptedExternalIdQuery

object GetEncryptedExternalIdQuery_ResponseAdapter {
  object Data : Adapter<GetEncryptedExternalIdQuery.Data> {
    /**
     * An index of 0 from selectName means getEncryptedExternalId, because the list has no other
     * entry.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "getEncryptedExternalId",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEncryptedExternalIdQuery.Data {
      // Null until the field is read. If the field never appears, missingField raises an error at
      // the return instead of yielding null.
      var getEncryptedExternalId: String? = null
        while (true) {
          var nextName = reader.selectName(RESPONSE_NAMES)

          // Any result other than 0 ends reading.
          if (nextName != 0) {
            break
          }

          getEncryptedExternalId = StringAdapter.fromJson(
            reader = reader,
            customScalarAdapters = customScalarAdapters
          )
        }
      return GetEncryptedExternalIdQuery.Data(
        getEncryptedExternalId = getEncryptedExternalId ?: missingField(reader, "getEncryptedExternalId"))
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEncryptedExternalIdQuery.Data) {
      // Writes only the name and the value; no object braces are written here.
      writer.name("getEncryptedExternalId")
      StringAdapter.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.getEncryptedExternalId
      )

    }
  }
}
