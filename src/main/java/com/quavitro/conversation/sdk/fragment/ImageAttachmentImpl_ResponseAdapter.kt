/*
 * Converts the ImageAttachment fragment to and from JSON. fromJson gathers fileName, mimeType and
 * url in any order from the current object and then constructs the data class. toJson emits the
 * three names in a fixed order. Both methods work inside an object that the caller opens and
 * closes.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ImageAttachmentImpl_ResponseAdapter {
  object ImageAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ImageAttachment> {
    private val RESPONSE_NAMES: List<String> = listOf("fileName", "mimeType", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ImageAttachment {
      var _fileName: String? = null
      var _mimeType: String? = null
      var _url: Any? = null
      while (true) {
        // selectName gives the index within RESPONSE_NAMES. Any other result stops the loop, and
        // the object is then treated as fully read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fileName = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mimeType = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter reads url as an untyped value, which is why the property is Any rather than
          // String.
          2 -> _url = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are tested in order, so an object lacking both mimeType and url throws
      // for mimeType.
      return com.quavitro.conversation.sdk.fragment.ImageAttachment(
        fileName = _fileName ?: throw MissingFieldErrors.missingFieldError(reader, "fileName"),
        mimeType = _mimeType ?: throw MissingFieldErrors.missingFieldError(reader, "mimeType"),
        url = _url ?: throw MissingFieldErrors.missingFieldError(reader, "url"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ImageAttachment) {
      writer.name("fileName")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.fileName)
      writer.name("mimeType")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.mimeType)
      writer.name("url")
      com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
