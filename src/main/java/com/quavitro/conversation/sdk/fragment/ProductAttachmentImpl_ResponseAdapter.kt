/*
 * Converts the ProductAttachment fragment to and from JSON. fromJson reads six keys in any order,
 * two of them through custom scalar adapters looked up at runtime, and then builds the data class.
 * toJson writes them back in the fixed order of RESPONSE_NAMES. The JSON key productUrl is stored
 * in the url property, and both directions and the missing-field error use productUrl.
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

object ProductAttachmentImpl_ResponseAdapter {
  object ProductAttachment : Adapter<com.quavitro.conversation.sdk.fragment.ProductAttachment> {
    /**
     * productUrl is the only key whose name differs from its property; index 1 sends it to _url.
     */
    private val RESPONSE_NAMES: List<String> = listOf("title", "productUrl", "isAvailable", "imageUrl", "priceText", "promotionPriceText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.ProductAttachment {
      var _title: String? = null
      var _url: String? = null
      var _isAvailable: Boolean? = null
      var _imageUrl: String? = null
      var _priceText: String? = null
      var _promotionPriceText: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // The product link is read with the adapter registered for the URI scalar and the image
          // link with the one for URL, both typed as String. toJson uses the same lookups, so the
          // values round-trip through one registration each.
          1 -> _url = customScalarAdapters.responseAdapterFor<String>(com.quavitro.conversation.sdk.type.URI.type).fromJson(reader, customScalarAdapters)
          2 -> _isAvailable = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _imageUrl = customScalarAdapters.responseAdapterFor<String>(com.quavitro.conversation.sdk.type.URL.type).fromJson(reader, customScalarAdapters)
          4 -> _priceText = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // promotionPriceText is the only optional field: a JSON null or an absent key both leave
          // it null.
          5 -> _promotionPriceText = com.apollographql.apollo.api.StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked in this order. For example, an object with title and
      // productUrl but neither isAvailable nor imageUrl throws for isAvailable, the first one
      // missing.
      return com.quavitro.conversation.sdk.fragment.ProductAttachment(
        title = _title ?: throw MissingFieldErrors.missingFieldError(reader, "title"),
        url = _url ?: throw MissingFieldErrors.missingFieldError(reader, "productUrl"),
        isAvailable = _isAvailable ?: throw MissingFieldErrors.missingFieldError(reader, "isAvailable"),
        imageUrl = _imageUrl ?: throw MissingFieldErrors.missingFieldError(reader, "imageUrl"),
        priceText = _priceText ?: throw MissingFieldErrors.missingFieldError(reader, "priceText"),
        promotionPriceText = _promotionPriceText,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.ProductAttachment) {
      writer.name("title")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.title)
      // The written key is productUrl, not url, matching what fromJson expects.
      writer.name("productUrl")
      customScalarAdapters.responseAdapterFor<String>(com.quavitro.conversation.sdk.type.URI.type).toJson(writer, customScalarAdapters, value.url)
      writer.name("isAvailable")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("imageUrl")
      customScalarAdapters.responseAdapterFor<String>(com.quavitro.conversation.sdk.type.URL.type).toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("priceText")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.priceText)
      writer.name("promotionPriceText")
      com.apollographql.apollo.api.StringAdapter.nullable().toJson(writer, customScalarAdapters, value.promotionPriceText)
    }
  }
}
