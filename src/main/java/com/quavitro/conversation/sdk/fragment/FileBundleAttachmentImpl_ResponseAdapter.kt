/*
 * Converts FileBundleAttachment to and from JSON. The outer adapter reads the attachments array
 * through Attachment.obj(true).list(), so each element is buffered before the Attachment adapter
 * sees it. That adapter first takes __typename, then rewinds to the start of the same element and
 * hands it whole to the FileAttachment adapter. One JSON object therefore yields both the typename
 * and the fragment.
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

object FileBundleAttachmentImpl_ResponseAdapter {
  object FileBundleAttachment : Adapter<com.quavitro.conversation.sdk.fragment.FileBundleAttachment> {
    private val RESPONSE_NAMES: List<String> = listOf("attachments")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.FileBundleAttachment {
      var _attachments: List<com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element; without it the rewind in Attachment.fromJson would
          // have nothing to return to. Elements are not wrapped in nullable, and a missing
          // attachments key throws below.
          0 -> _attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.fragment.FileBundleAttachment(
        attachments = _attachments ?: throw MissingFieldErrors.missingFieldError(reader, "attachments"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.FileBundleAttachment) {
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  object Attachment : Adapter<com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this element so the FileAttachment adapter rereads every key,
      // including those already consumed above.
      reader.rewind()
      val _fileAttachment = FileAttachmentImpl_ResponseAdapter.FileAttachment.fromJson(reader, customScalarAdapters)
      // The typename check runs after the fragment parse, so a missing fileName is reported before
      // a missing __typename.
      return com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment(
        __typename = __typename ?: throw MissingFieldErrors.missingFieldError(reader, "__typename"),
        fileAttachment = _fileAttachment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.FileBundleAttachment.Attachment) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, giving one flat object per
      // element.
      FileAttachmentImpl_ResponseAdapter.FileAttachment.toJson(writer, customScalarAdapters, value.fileAttachment)
    }
  }
}
