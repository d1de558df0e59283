/*
 * Converts the product-card JSON object to and from the ProductLightFragment model, and back
 * again, on top of the Apollo Kotlin JsonReader/JsonWriter adapter API. The top-level
 * ProductLightFragment adapter reads each listed field by name, routes object fields through seven
 * small nested adapters, then checks the required fields before building the model. Each nested
 * adapter reads "__typename", rewinds the reader, and hands the same JSON object to a separate
 * fragment adapter. That rewind only works because every nested adapter is wrapped with obj(true)
 * here, which buffers the object first. toJson writes the fields back in the fixed RESPONSE_NAMES
 * order.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RemoveExplicitSuperQualifier", "UNUSED_EXPRESSION", "DEPRECATION",
    "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "SimpleRedundantLet",
    "LocalVariableName", "PrivatePropertyName")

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

/**
 * Groups all adapters for the fragment. Nested adapters are stateless objects, so they can be
 * shared freely between calls and threads that use separate readers.
 */
object ProductLightFragmentImpl_ResponseAdapter {
  /**
   * Reads one merchants entry. The object is parsed twice: once for "__typename" and once, after a
   * rewind, by the merchant-offer fragment adapter, which picks out its own fields from the same
   * object.
   */
  object Merchant : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.Merchant> {
    /**
     * Only "__typename" is selected here. Every other key in the object is left for the fragment
     * adapter that runs after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Expects to be called through obj(true), which buffers the object so that rewind() can return
     * to its start. Calling it on a plain streaming reader would break the second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.Merchant {
      var __typename: String? = null
      while (true) {
        // selectName gives 0 for "__typename". Any other result means no further selected name
        // remains in the object, so the loop ends.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      // Must run after the rewind and before the __typename check, so that the fragment sees the
      // whole object even when __typename turns out to be missing.
      val merchantOfferFragment = MerchantOfferFragmentImpl_ResponseAdapter.MerchantOfferFragment.fromJson(reader, customScalarAdapters)

      // missingField throws, so when the check passes the compiler treats __typename as non-null
      // in the constructor call below.
      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.Merchant(
        __typename = __typename,
        merchantOfferFragment = merchantOfferFragment
      )
    }

    /**
     * Writes only field names and values, with no beginObject/endObject. The obj wrapper in the
     * parent adapter opens and closes the object, and the fragment adapter writes its fields into
     * that same open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.Merchant) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow "__typename" in the same JSON object, which mirrors how
      // fromJson read both from one object.
      MerchantOfferFragmentImpl_ResponseAdapter.MerchantOfferFragment.toJson(writer, customScalarAdapters, value.merchantOfferFragment)
    }

  }

  /**
   * Works the same way as Merchant, but delegates to the light media fragment adapter. It is
   * reached only when "media" is non-null, because the parent wraps it in nullable().
   */
  object Media : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.Media {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      val mediaLightProductFragment = MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.Media(
        __typename = __typename,
        mediaLightProductFragment = mediaLightProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.Media) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.toJson(writer, customScalarAdapters, value.mediaLightProductFragment)
    }

  }

  /**
   * Reads the "name" object. The parent marks it required, so this adapter always runs for a valid
   * product.
   */
  object Name : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.Name> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.Name {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      val productNameFragment = ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.Name(
        __typename = __typename,
        productNameFragment = productNameFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.Name) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.toJson(writer, customScalarAdapters, value.productNameFragment)
    }

  }

  /**
   * Reads the "price" object by pairing "__typename" with the price fragment adapter over the same
   * buffered object.
   */
  object Price : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      val priceFragment = PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.Price(
        __typename = __typename,
        priceFragment = priceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters, value.priceFragment)
    }

  }

  /**
   * Reads each element of the required "stickers" list. The list adapter calls it once per
   * element.
   */
  object Sticker : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.Sticker> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.Sticker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      val stickerFragment = StickerFragmentImpl_ResponseAdapter.StickerFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.Sticker(
        __typename = __typename,
        stickerFragment = stickerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.Sticker) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StickerFragmentImpl_ResponseAdapter.StickerFragment.toJson(writer, customScalarAdapters, value.stickerFragment)
    }

  }

  /**
   * Reads each element of the optional "flapStickers" list, delegating the fields to the
   * flap-sticker fragment adapter.
   */
  object FlapSticker : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.FlapSticker> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.FlapSticker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      val productFlapStickerFragment = ProductFlapStickerFragmentImpl_ResponseAdapter.ProductFlapStickerFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.FlapSticker(
        __typename = __typename,
        productFlapStickerFragment = productFlapStickerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.FlapSticker) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductFlapStickerFragmentImpl_ResponseAdapter.ProductFlapStickerFragment.toJson(writer, customScalarAdapters, value.productFlapStickerFragment)
    }

  }

  /**
   * Reads each element of the required "breadcrumb" list, delegating the fields to the breadcrumb
   * fragment adapter.
   */
  object Breadcrumb : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment.Breadcrumb> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment.Breadcrumb {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      val productBreadcrumbFragment = ProductBreadcrumbFragmentImpl_ResponseAdapter.ProductBreadcrumbFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.ProductLightFragment.Breadcrumb(
        __typename = __typename,
        productBreadcrumbFragment = productBreadcrumbFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment.Breadcrumb) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductBreadcrumbFragmentImpl_ResponseAdapter.ProductBreadcrumbFragment.toJson(writer, customScalarAdapters, value.productBreadcrumbFragment)
    }

  }

  /**
   * Top-level adapter. It collects the 13 fields into local variables in any order they arrive,
   * validates the required ones, then constructs the model.
   */
  object ProductLightFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductLightFragment> {
    /**
     * Each name's position in this list is the index that selectName returns, and that index picks
     * the branch in the when block below. Reordering or inserting names without renumbering the
     * branches would send values to the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("elsaviaProductId", "name", "merchants",
        "offerId", "typology", "price", "media", "ratings", "reviews", "stickers",
        "productCategoryId", "flapStickers", "breadcrumb")

    /**
     * The value for each key is read with the adapter that matches its type and nullability. A key
     * that appears twice keeps the later value, because each branch simply overwrites its
     * variable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductLightFragment {
      // Every local starts as null. A null that survives the loop means either that the key was
      // absent or that a nullable field was sent as null.
      var elsaviaProductId: String? = null
      var name: com.elsavia.apollo.queries.fragment.ProductLightFragment.Name? = null
      var merchants: List<com.elsavia.apollo.queries.fragment.ProductLightFragment.Merchant>? = null
      var offerId: String? = null
      var typology: String? = null
      var price: com.elsavia.apollo.queries.fragment.ProductLightFragment.Price? = null
      var media: com.elsavia.apollo.queries.fragment.ProductLightFragment.Media? = null
      var ratings: Double? = null
      var reviews: Int? = null
      var stickers: List<com.elsavia.apollo.queries.fragment.ProductLightFragment.Sticker>? = null
      var productCategoryId: String? = null
      var flapStickers: List<com.elsavia.apollo.queries.fragment.ProductLightFragment.FlapSticker>? = null
      var breadcrumb: List<com.elsavia.apollo.queries.fragment.ProductLightFragment.Breadcrumb>? = null
      // The loop ends when selectName yields an index outside 0..12, which happens once the
      // object's selected names are used up.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object. The Name adapter depends on that buffer when it
          // rewinds for its fragment.
          1 -> name = Name.obj(true).fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and calls the Merchant adapter once per element. The list
          // itself is not nullable, so an explicit null fails inside the list adapter.
          2 -> merchants = Merchant.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> typology = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null without calling Media. For example, "media":
          // null leaves media as null and the model is still built.
          6 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // These nullable scalar adapters accept a JSON null. Neither field is checked after the
          // loop, so an absent key also ends up as null.
          7 -> ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> stickers = Sticker.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> productCategoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // In nullable().list() order, the whole array may be null but its elements may not. For
          // example, "flapStickers": null gives a null list, while [null] is rejected by the
          // element adapter.
          11 -> flapStickers = FlapSticker.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          12 -> breadcrumb = Breadcrumb.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are checked only after the whole object has been read, so key order in the
      // JSON does not matter. The first missing one throws, and the later checks do not run.
      if (elsaviaProductId == null) missingField(reader, "elsaviaProductId")

      if (name == null) missingField(reader, "name")

      if (merchants == null) missingField(reader, "merchants")

      if (offerId == null) missingField(reader, "offerId")

      if (typology == null) missingField(reader, "typology")

      if (price == null) missingField(reader, "price")

      if (stickers == null) missingField(reader, "stickers")

      if (breadcrumb == null) missingField(reader, "breadcrumb")

      // media, ratings, reviews, productCategoryId and flapStickers are passed through even when
      // they are null. The remaining fields have already been proven non-null by the checks above.
      return com.elsavia.apollo.queries.fragment.ProductLightFragment(
        elsaviaProductId = elsaviaProductId,
        name = name,
        merchants = merchants,
        offerId = offerId,
        typology = typology,
        price = price,
        media = media,
        ratings = ratings,
        reviews = reviews,
        stickers = stickers,
        productCategoryId = productCategoryId,
        flapStickers = flapStickers,
        breadcrumb = breadcrumb
      )
    }

    /**
     * Writes every field, including nullable ones with null values, in RESPONSE_NAMES order. This
     * keeps the output readable by fromJson above.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProductLightFragment) {
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)

      writer.name("name")
      // obj(true) on the write side opens and closes the JSON object around the Name adapter's
      // field writes.
      Name.obj(true).toJson(writer, customScalarAdapters, value.name)

      writer.name("merchants")
      Merchant.obj(true).list().toJson(writer, customScalarAdapters, value.merchants)

      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("typology")
      StringAdapter.toJson(writer, customScalarAdapters, value.typology)

      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)

      writer.name("media")
      // A null media is written as a JSON null, not omitted, so reading the output back gives null
      // again.
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("ratings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)

      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)

      writer.name("stickers")
      Sticker.obj(true).list().toJson(writer, customScalarAdapters, value.stickers)

      writer.name("productCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCategoryId)

      writer.name("flapStickers")
      // Must use the same nullable().list() wrapping as fromJson. Otherwise a null list or its
      // elements would be encoded differently from how they are read back.
      FlapSticker.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.flapStickers)

      writer.name("breadcrumb")
      // breadcrumb is written last, matching its last position in RESPONSE_NAMES. The enclosing
      // object is closed by whichever caller opened it.
      Breadcrumb.obj(true).list().toJson(writer, customScalarAdapters, value.breadcrumb)
    }
  }
}
