/*
 * Writes a file upload input as three required strings, namely the content, the file name and the
 * content type; fromJson always throws.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.InputBase64File

object InputBase64File_InputAdapter : Adapter<InputBase64File> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputBase64File = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputBase64File,
  ) {
    // base64Content is written exactly as supplied, because no encoding happens in this adapter,
    // so the caller must already have Base64-encoded the bytes.
    writer.name("base64Content")
    StringAdapter.toJson(writer, customScalarAdapters, value.base64Content)
    // fileName and contentType follow in that order; all three strings are always written.
    writer.name("fileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
  }
}
