/*
 * Converts the JSON of a product push object to and from its Kotlin model. The top-level adapter
 * walks the object's ten fields by their index in RESPONSE_NAMES. It hands name, price, media and
 * each sticker to a nested adapter wrapped with obj(true). Each nested adapter reads only
 * __typename, rewinds the buffered reader and passes the whole object again to a separate fragment
 * adapter, so one JSON object fills both the __typename field and the fragment field. Writing
 * follows the same path in reverse, field by field in list order.
 */
package com.elsavia.data.models.graphql.fragment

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

@Suppress(
  "RemoveRedundantQualifierName",
  "DuplicatedCode",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "USELESS_CAST",
  "GRAPHQL_KOTLIN_GENERATED",
)
public object ProductPushFragmentImpl_ResponseAdapter {
  /**
   * Reads the nested name object in two passes over the same buffered data: first __typename here,
   * then every field the name fragment adapter selects. It relies on being called through
   * obj(true), as ProductPushFragment does, because that wrapper supplies the buffering that
   * rewind needs and opens and closes the object around this call.
   */
  public object Name : Adapter<com.elsavia.data.models.graphql.fragment.ProductPushFragment.Name> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ProductPushFragment.Name {
      var __typename: String? = null
      // selectName returns 0 only for __typename, and any other result ends the loop; a repeated
      // __typename keeps the last value read.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val productNameFragment = ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.fromJson(reader, customScalarAdapters)

      // If __typename never appeared, missingField throws here, after the fragment has already
      // been read, and no Name is built.
      return com.elsavia.data.models.graphql.fragment.ProductPushFragment.Name(
        __typename = __typename ?: missingField(reader, "__typename"),
        productNameFragment = productNameFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Name,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields straight after __typename into the same object that
      // obj opens and closes around this call, so the output is one flat object rather than a
      // nested one.
      ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.toJson(writer,
          customScalarAdapters, value.productNameFragment)
    }
  }

  /**
   * Same two-pass pattern as Name, pairing __typename with the price fragment, and it too needs
   * the buffered reader from obj(true).
   */
  public object Price : Adapter<com.elsavia.data.models.graphql.fragment.ProductPushFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ProductPushFragment.Price {
      var __typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val priceFragment = PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.ProductPushFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        priceFragment = priceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters,
          value.priceFragment)
    }
  }

  /**
   * Same pattern as Name, for media. Unlike name and price, the media field may be null; the
   * nullable wrapper in ProductPushFragment handles that before this adapter is reached.
   */
  public object Media : Adapter<com.elsavia.data.models.graphql.fragment.ProductPushFragment.Media> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ProductPushFragment.Media {
      var __typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val mediaLightProductFragment =
          MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.ProductPushFragment.Media(
        __typename = __typename ?: missingField(reader, "__typename"),
        mediaLightProductFragment = mediaLightProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Media,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MediaLightProductFragmentImpl_ResponseAdapter.MediaLightProductFragment.toJson(writer,
          customScalarAdapters, value.mediaLightProductFragment)
    }
  }

  /**
   * Same pattern as Name, for one sticker; ProductPushFragment calls it once for each non-null
   * element of the stickers array.
   */
  public object Sticker : Adapter<com.elsavia.data.models.graphql.fragment.ProductPushFragment.Sticker> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ProductPushFragment.Sticker {
      var __typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val stickerFragment = StickerFragmentImpl_ResponseAdapter.StickerFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.ProductPushFragment.Sticker(
        __typename = __typename ?: missingField(reader, "__typename"),
        stickerFragment = stickerFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Sticker,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StickerFragmentImpl_ResponseAdapter.StickerFragment.toJson(writer, customScalarAdapters,
          value.stickerFragment)
    }
  }

  public object ProductPushFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductPushFragment> {
    /**
     * Each name's index is its branch number in fromJson, so reordering this list without
     * renumbering the when branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "elsaviaProductId",
        "name",
        "offerId",
        "typology",
        "price",
        "media",
        "ratings",
        "reviews",
        "stickers",
        "productCategoryId",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ProductPushFragment {
      var elsaviaProductId: String? = null
      var name: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Name? = null
      var offerId: String? = null
      var typology: String? = null
      var price: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Price? = null
      var media: com.elsavia.data.models.graphql.fragment.ProductPushFragment.Media? = null
      var ratings: Double? = null
      var reviews: Int? = null
      var stickers: List<com.elsavia.data.models.graphql.fragment.ProductPushFragment.Sticker?>?
          = null
      var productCategoryId: String? = null
      // Keys may arrive in any order, and a key sent twice keeps its last value. The loop runs
      // until selectName gives an index outside 0 to 9, which the else branch takes as the end of
      // the object.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Name.obj(true).fromJson(reader, customScalarAdapters)
          2 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // typology, ratings, reviews and productCategoryId use nullable adapters, so a JSON null
          // is stored as null. elsaviaProductId and offerId go through StringAdapter, which
          // expects a string.
          3 -> typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() returns null for a JSON null before obj(true) is reached, so Media only
          // ever sees an object.
          5 -> media = Media.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          6 -> ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each array element is a buffered Sticker object or null, the
          // elements form a List, and the whole field may be null. For example, an array holding
          // one sticker object and then null gives a list of two whose second entry is null.
          8 -> stickers = Sticker.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> productCategoryId =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // elsaviaProductId, name, offerId and price are required and throw through missingField if
      // never read. The other six fields default to null.
      return com.elsavia.data.models.graphql.fragment.ProductPushFragment(
        elsaviaProductId = elsaviaProductId ?: missingField(reader, "elsaviaProductId"),
        name = name ?: missingField(reader, "name"),
        offerId = offerId ?: missingField(reader, "offerId"),
        typology = typology,
        price = price ?: missingField(reader, "price"),
        media = media,
        ratings = ratings,
        reviews = reviews,
        stickers = stickers,
        productCategoryId = productCategoryId
      )
    }

    /**
     * Writes all ten fields in RESPONSE_NAMES order. Null fields come out as JSON null rather than
     * being left out. No beginObject or endObject is called here, so this produces valid JSON only
     * inside an object its caller has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductPushFragment,
    ) {
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)

      writer.name("name")
      Name.obj(true).toJson(writer, customScalarAdapters, value.name)

      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)

      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)

      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.media)

      writer.name("ratings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)

      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)

      writer.name("stickers")
      Sticker.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.stickers)

      writer.name("productCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCategoryId)
    }
  }
}
