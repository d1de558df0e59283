/*
 * Reads and writes the UnsupportedSystemMessageAttachment fragment as JSON. fromJson collects the
 * single _unusedField boolean from the current object and builds the data class. toJson writes
 * that field back under the same key.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object UnsupportedSystemMessageAttachmentImpl_ResponseAdapter {
  object UnsupportedSystemMessageAttachment :
      Adapter<com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment {
      // Stays null until the key is read, so a null here after the loop means the field never
      // arrived.
      var _unusedField: Boolean? = null
      while (true) {
        // selectName matches the next key against RESPONSE_NAMES: index 0 reads the boolean, and
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unusedField = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment(
        _unusedField = _unusedField
            ?: throw MissingFieldErrors.missingFieldError(reader, "_unusedField")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.quavitro.conversation.sdk.fragment.UnsupportedSystemMessageAttachment,
    ) {
      // Only the name/value pair is written, so the caller must open and close the enclosing
      // object.
      writer.name("_unusedField")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value._unusedField)
    }

    private val RESPONSE_NAMES: List<String> = listOf("_unusedField")
  }
}
