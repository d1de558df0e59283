/*
 * Converts JSON for the product push fragment into its data class and back, with one adapter
 * object per level. The top-level adapter reads the product fields and hands name, price, media
 * and each sticker to nested adapters through obj(true), which buffers that sub-object. Each
 * nested adapter first scans its object for __typename, then rewinds and passes the same object to
 * a shared fragment adapter, so every sub-object is read twice. Writing mirrors this, with each
 * nested adapter writing __typename and letting its fragment adapter add the rest to the same
 * object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductPushFragmentImpl_ResponseAdapter {
  object ProductPushFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductPushFragment> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * are keyed by that position, so inserting a name shifts every later branch. Example: a key
     * "price" yields 4 and is routed to the Price adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "elsaviaProductId",
      "name",
      "offerId",
      "typology",
      "price",
      "media",
      "ratings",
      "reviews",
      "stickers",
      "productCategoryId"
    )

    /**
     * Reads fields in whatever order they arrive. elsaviaProductId, name, offerId and price are
     * required. The other fields stay null when absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductPushFragment {
      // Each slot starts null so that absence can be detected after the loop; a repeated key
      // simply overwrites its slot, leaving the last value.
      var _elsaviaProductId: String? = null
      var _name: com.elsavia.apollo.queries.fragment.ProductPushFragment.Name? = null
      var _offerId: String? = null
      var _typology: String? = null
      var _price: com.elsavia.apollo.queries.fragment.ProductPushFragment.Price? = null
      var _media: com.elsavia.apollo.queries.fragment.ProductPushFragment.Media? = null
      var _ratings: Double? = null
      var _reviews: Int? = null
      var _stickers: List<com.elsavia.apollo.queries.fragment.ProductPushFragment.Sticker?>? = null
      var _productCategoryId: String? = null
      // The loop runs until selectName reports no further listed name for this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = Name.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _price = Price.obj(true).fromJson(reader, customScalarAdapters)
          // Media may be JSON null, in which case nullable() yields null without entering the
          // buffered Media adapter.
          5 -> _media =
              Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> _reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers read outward: the whole list may be null, and inside a present list each
          // element may be null or a buffered Sticker. Example: [null, {...}] gives a two-element
          // list whose first entry is null.
          8 -> _stickers =
              Sticker.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _productCategoryId =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField has return type Nothing and throws, so a required field that never appeared
      // aborts the whole read instead of producing a partial object.
      return com.elsavia.apollo.queries.fragment.ProductPushFragment(
        elsaviaProductId = _elsaviaProductId ?: missingField(reader, "elsaviaProductId"),
        name = _name ?: missingField(reader, "name"),
        offerId = _offerId ?: missingField(reader, "offerId"),
        typology = _typology,
        price = _price ?: missingField(reader, "price"),
        media = _media,
        ratings = _ratings,
        reviews = _reviews,
        stickers = _stickers,
        productCategoryId = _productCategoryId
      )
    }

    /**
     * Writes every field, null ones included, in RESPONSE_NAMES order; no beginObject or endObject
     * appears here, so opening and closing the object is left to the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductPushFragment
    ) {
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)
      writer.name("name")
      Name.obj(true).toJson(writer, customScalarAdapters, value.name)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("typology")
      // Nullable adapters write an explicit JSON null, so a null typology still appears as a key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("ratings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)
      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)
      writer.name("stickers")
      // Uses the same wrapper chain as reading, so a null list writes null, and a null element
      // inside the list writes null at its position.
      Sticker.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.stickers)
      writer.name("productCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCategoryId)
    }
  }

  /**
   * Reads a name sub-object: this adapter checks __typename, and the product name fragment adapter
   * takes the remaining fields. Price, Media and Sticker below follow the same two-pass pattern
   * with their own fragment adapters.
   */
  object Name : Adapter<com.elsavia.apollo.queries.fragment.ProductPushFragment.Name> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductPushFragment.Name {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the fragment adapter sees all of its
      // fields again. This needs the buffered reader that obj(true) supplies at the call site.
      // Without it, the fragment would start after the fields already consumed.
      reader.rewind()
      val productNameFragment =
          ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment read, so a missing __typename raises an
      // error only once that read has succeeded.
      return com.elsavia.apollo.queries.fragment.ProductPushFragment.Name(
        __typename = __typename ?: missingField(reader, "__typename"),
        productNameFragment = productNameFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductPushFragment.Name
    ) {
      // No object is opened here. __typename and the fragment's fields go into the one object
      // begun by the obj wrapper, giving the same flat shape that was read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.toJson(writer,
          customScalarAdapters, value.productNameFragment)
    }
  }

  object Price : Adapter<com.elsavia.apollo.queries.fragment.ProductPushFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductPushFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Price is only reached through obj(true) in the outer adapter, which provides the buffering
      // this rewind needs.
      reader.rewind()
      val priceFragment =
          PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProductPushFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        priceFragment = priceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductPushFragment.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters,
          value.priceFragment)
    }
  }

  object Media : Adapter<com.elsavia.apollo.queries.fragment.ProductPushFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductPushFragment.Media {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Name, the media fragment adapter rereads this object from its start. A null media
      // never reaches here, because the outer nullable() handles it.
      reader.rewind()
      val mediaLightProductFragment =
          MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProductPushFragment.Media(
        __typename = __typename ?: missingField(reader, "__typename"),
        mediaLightProductFragment = mediaLightProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductPushFragment.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.toJson(writer,
          customScalarAdapters, value.mediaLightProductFragment)
    }
  }

  object Sticker : Adapter<com.elsavia.apollo.queries.fragment.ProductPushFragment.Sticker> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductPushFragment.Sticker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs once per non-null list element, and obj(true) buffers each element separately before
      // this rewind.
      reader.rewind()
      val stickerFragment = StickerFragmentImpl_ResponseAdapter.StickerFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProductPushFragment.Sticker(
        __typename = __typename ?: missingField(reader, "__typename"),
        stickerFragment = stickerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ProductPushFragment.Sticker
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StickerFragmentImpl_ResponseAdapter.StickerFragment.toJson(writer, customScalarAdapters,
          value.stickerFragment)
    }
  }
}
