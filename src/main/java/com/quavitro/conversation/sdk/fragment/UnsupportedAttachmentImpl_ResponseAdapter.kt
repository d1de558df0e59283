/*
 * Reads and writes UnsupportedAttachment, which carries a single boolean, _unusedField. The value
 * is read with BooleanAdapter and written back under the same name into an object the caller has
 * already opened.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

// @formatter:off
internal object UnsupportedAttachmentImpl_ResponseAdapter {
  object UnsupportedAttachment : Adapter<com.quavitro.conversation.sdk.fragment.UnsupportedAttachment> {
    val selectIndex: Int = 0

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.UnsupportedAttachment {
      var _unusedField: Boolean? = null
      // Collection stops on the first selectName result other than 0, so _unusedField is the only
      // value this adapter reads.
      loop@while (true) {
        when(reader.selectName(SelectNames)) {
          0 -> _unusedField = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The field is required: an absent value fails through MissingFieldErrors instead of
      // defaulting to false.
      if (_unusedField == null) {
        throw MissingFieldErrors.missingFieldError(reader, "_unusedField")
      }
      return com.quavitro.conversation.sdk.fragment.UnsupportedAttachment(_unusedField = _unusedField!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.UnsupportedAttachment
    ) {
      writer.name("_unusedField")
      BooleanAdapter.toJson(writer, customScalarAdapters, value._unusedField)
    }

    private val SelectNames: List<String> = listOf(
      "_unusedField"
    )
  }
}
