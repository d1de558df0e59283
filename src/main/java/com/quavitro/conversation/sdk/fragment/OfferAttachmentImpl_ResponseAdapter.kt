/*
 * Converts offer attachment fragments between JSON and OfferAttachment. fromJson repeatedly asks
 * the reader to match the next key against RESPONSE_NAMES and stores each matched value in a
 * local; all four are checked only once matching stops. url goes through AnyAdapter, so it stays
 * whatever JSON shape arrived, while the other fields must be strings. toJson writes names and
 * values without opening or closing an object itself.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

public object OfferAttachmentImpl_ResponseAdapter {
  public object OfferAttachment: Adapter<com.quavitro.conversation.sdk.fragment.OfferAttachment> {
    /**
     * List positions 0 to 3 are the indexes fromJson's when branches use; for example, "url" at
     * index 2 fills the url local.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "imageUrl", "url", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.quavitro.conversation.sdk.fragment.OfferAttachment {
      var title: String? = null
      var imageUrl: String? = null
      var url: Any? = null
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If any of the four keys never appeared, construction stops at the first null in this order
      // and reports that field's name through MissingFieldErrors.
      return com.quavitro.conversation.sdk.fragment.OfferAttachment(
        title = title ?: throw MissingFieldErrors.missingFieldError(reader, "title"),
        imageUrl = imageUrl ?: throw MissingFieldErrors.missingFieldError(reader, "imageUrl"),
        url = url ?: throw MissingFieldErrors.missingFieldError(reader, "url"),
        description = description ?: throw MissingFieldErrors.missingFieldError(reader, "description")
      )
    }

    /**
     * Emits the fields in the same order as RESPONSE_NAMES, one writer.name call before each
     * value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.quavitro.conversation.sdk.fragment.OfferAttachment,
    ) {
      writer.name("title")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("imageUrl")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)

      writer.name("url")
      com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("description")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
