/*
 * Converts between the JSON of a product summary response and the ProductSummaryFragment model
 * tree, in both directions. The top adapter reads keys by their position in RESPONSE_NAMES and
 * stores each value in a local variable. Nested objects go to the sibling adapters here through
 * the library's obj(), list() and nullable() wrappers. Once the object is read, `!!` enforces the
 * required fields. Several wrapper adapters read only __typename, rewind, and pass the same object
 * to a separate fragment adapter, so their call sites must wrap them in obj(true). Each toJson
 * writes its names in the same order fromJson expects, and leaves the opening and closing of the
 * object to the wrapper or caller around it.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.threeten.bp.LocalDate
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProductSummaryFragmentImpl_ResponseAdapter {
  /**
   * Keeps no mutable state. Each fromJson call holds its partial values in locals, so one
   * singleton serves every parse and every write.
   */
  object ProductSummaryFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment> {
    /**
     * The position of each name is the index that selectName returns and that the branches in
     * fromJson match on. For example, "typology" sits at position 15 and lands in branch 15. If
     * you insert, remove or reorder a name here without renumbering the branches, values go into
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("elsaviaProductId", "skuId", "offerId",
        "pimId", "sapId", "isLocked", "ratings", "reviews", "breadcrumb", "name", "merchants",
        "exclusivity", "media", "keyPoint", "stickers", "typology")

    /**
     * This method never calls beginObject or endObject, so the reader must already be inside the
     * object when it is called. The obj() wrapper or the caller opens and closes it. The method
     * reads keys until selectName gives a result outside 0..15, then builds the model from
     * whatever was collected.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment {
      // Every local starts as null, so a missing key and an explicit JSON null look the same once
      // the loop ends. The constructor call below decides which fields may stay null and which
      // must fail.
      var elsaviaProductId: String? = null
      var skuId: String? = null
      var offerId: String? = null
      var pimId: String? = null
      var sapId: String? = null
      var isLocked: Boolean? = null
      var ratings: Double? = null
      var reviews: Int? = null
      var breadcrumb: List<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Breadcrumb>? = null
      var name: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Name? = null
      var merchants: List<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Merchant>? = null
      var exclusivity: String? = null
      var media: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Media? = null
      var keyPoint: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.KeyPoint? = null
      var stickers: List<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Sticker>? = null
      var typology: String? = null
      // Keys may arrive in any order. For example, {"skuId":"S1","elsaviaProductId":"P1"} gives
      // index 1 and then index 0, and fills both variables. If a key appears twice, its second
      // value overwrites the first.
      while (true) {
        // Any result that matches no branch, including the value returned at the end of the
        // object, falls into else and ends the loop. Keys outside the list never reach a branch.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept a JSON null, so a null required id fails right here
          // while reading. A key that is missing entirely is only caught later, by the `!!` in the
          // constructor call.
          0 -> elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> skuId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pimId = StringAdapter.fromJson(reader, customScalarAdapters)
          // sapId uses the nullable adapter, so both null and absence leave it null, and the
          // constructor passes it through unchanged.
          4 -> sapId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // isLocked is a required boolean. A JSON null fails while reading, and a missing key
          // fails at isLocked!!.
          5 -> isLocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // ratings and reviews are optional numbers. For example, "ratings": null or no "reviews"
          // key leaves them null, and no error is raised.
          6 -> ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, and obj() opens and closes each element around
          // Breadcrumb.fromJson. The list itself is required, but [] is accepted and yields an
          // empty list.
          8 -> breadcrumb = Breadcrumb.obj().list().fromJson(reader, customScalarAdapters)
          // name is a required single object with no nullable() wrapper, so a JSON null for it
          // fails the parse.
          9 -> name = Name.obj().fromJson(reader, customScalarAdapters)
          // merchants is a required array. Each element passes through Merchant.fromJson, and that
          // adapter's required fields apply to every element.
          10 -> merchants = Merchant.obj().list().fromJson(reader, customScalarAdapters)
          11 -> exclusivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() on the outside checks for a JSON null first and returns null without
          // calling Media. Plain obj() is enough here because Media and KeyPoint never rewind.
          12 -> media = Media.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> keyPoint = KeyPoint.obj().nullable().fromJson(reader, customScalarAdapters)
          // stickers must be an array, though it may be empty. Every element needs code, startDate
          // and endDate, which Sticker.fromJson enforces.
          14 -> stickers = Sticker.obj().list().fromJson(reader, customScalarAdapters)
          15 -> typology = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` turns a key that never appeared into a NullPointerException. For example, a
      // response without "typology" parses every other field and then fails here. sapId, ratings,
      // reviews, exclusivity, media and keyPoint pass null through.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment(
        elsaviaProductId = elsaviaProductId!!,
        skuId = skuId!!,
        offerId = offerId!!,
        pimId = pimId!!,
        sapId = sapId,
        isLocked = isLocked!!,
        ratings = ratings,
        reviews = reviews,
        breadcrumb = breadcrumb!!,
        name = name!!,
        merchants = merchants!!,
        exclusivity = exclusivity,
        media = media,
        keyPoint = keyPoint,
        stickers = stickers!!,
        typology = typology!!
      )
    }

    /**
     * Writes all 16 names in RESPONSE_NAMES order and emits an explicit JSON null for each
     * optional field that holds null. It opens no braces itself, so the surrounding writer or
     * obj() wrapper must begin and end the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment
    ) {
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)
      writer.name("skuId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skuId)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("pimId")
      StringAdapter.toJson(writer, customScalarAdapters, value.pimId)
      writer.name("sapId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sapId)
      writer.name("isLocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
      writer.name("ratings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)
      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)
      writer.name("breadcrumb")
      // Each nested value goes through the same wrapper chain used when reading, so the output
      // shape matches the input: lists become arrays and obj() values become nested objects.
      Breadcrumb.obj().list().toJson(writer, customScalarAdapters, value.breadcrumb)
      writer.name("name")
      Name.obj().toJson(writer, customScalarAdapters, value.name)
      writer.name("merchants")
      Merchant.obj().list().toJson(writer, customScalarAdapters, value.merchants)
      writer.name("exclusivity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.exclusivity)
      writer.name("media")
      Media.obj().nullable().toJson(writer, customScalarAdapters, value.media)
      writer.name("keyPoint")
      KeyPoint.obj().nullable().toJson(writer, customScalarAdapters, value.keyPoint)
      writer.name("stickers")
      Sticker.obj().list().toJson(writer, customScalarAdapters, value.stickers)
      writer.name("typology")
      StringAdapter.toJson(writer, customScalarAdapters, value.typology)
    }
  }

  /**
   * Every field is optional. An empty object {} therefore yields Breadcrumb(null, null, null), and
   * missing keys never cause a failure here.
   */
  object Breadcrumb : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Breadcrumb> {
    val RESPONSE_NAMES: List<String> = listOf("label", "level", "siteUrlPathSlug")

    /**
     * Like every fromJson in this object, it expects the enclosing obj() wrapper to have opened
     * the object and to close it afterwards.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Breadcrumb {
      var label: String? = null
      var level: Int? = null
      var siteUrlPathSlug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> siteUrlPathSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor has no `!!`, so this adapter only fails on malformed JSON, such as a
      // non-number where level expects an Int.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Breadcrumb(
        label = label,
        level = level,
        siteUrlPathSlug = siteUrlPathSlug
      )
    }

    /**
     * Always writes all three keys, writing null for any label, level or siteUrlPathSlug that is
     * absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Breadcrumb
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("siteUrlPathSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
    }
  }

  /**
   * brand, refCom and commercialLabel are required, and pseudoCategory alone may be null.
   */
  object Name : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Name> {
    val RESPONSE_NAMES: List<String> = listOf("brand", "pseudoCategory", "refCom",
        "commercialLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Name {
      var brand: String? = null
      var pseudoCategory: String? = null
      var refCom: String? = null
      var commercialLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pseudoCategory = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> refCom = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> commercialLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"brand":"B","refCom":"R"} reads both values and then fails at
      // commercialLabel!! because that key never appeared.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Name(
        brand = brand!!,
        pseudoCategory = pseudoCategory,
        refCom = refCom!!,
        commercialLabel = commercialLabel!!
      )
    }

    /**
     * Writes the four names in list order. pseudoCategory is the only one that can be written as
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Name
    ) {
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("pseudoCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pseudoCategory)
      writer.name("refCom")
      StringAdapter.toJson(writer, customScalarAdapters, value.refCom)
      writer.name("commercialLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.commercialLabel)
    }
  }

  /**
   * Reads one element of the merchants array. It mixes required scalars with four nested objects.
   * Two of those objects, buyable and offerCondition, are read through obj(true) because their
   * adapters rewind the reader.
   */
  object Merchant : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Merchant> {
    /**
     * The "offerId" here belongs only to this object's list and is separate from the top-level
     * offerId. Each adapter matches keys against its own list.
     */
    val RESPONSE_NAMES: List<String> = listOf("buyable", "isB2L", "merchantLabel",
        "merchantSlug", "isMarketPlace", "offerCondition", "offerId", "offerPrice", "offerTax",
        "warranty")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Merchant {
      // Holds the Buyable wrapper, which carries both the __typename and the separately parsed
      // BuyableFragment.
      var buyable: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Buyable? = null
      var isB2L: Boolean? = null
      var merchantLabel: String? = null
      var merchantSlug: String? = null
      var isMarketPlace: Boolean? = null
      var offerCondition: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferCondition? = null
      var offerId: String? = null
      var offerPrice: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferPrice? = null
      var offerTax: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferTax? = null
      var warranty: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() is outermost, so a JSON null returns null before any buffering happens. A
          // present object is buffered whole by obj(true), which lets Buyable.fromJson rewind it.
          0 -> buyable = Buyable.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // isB2L and isMarketPlace use the non-nullable BooleanAdapter, so null or absence makes
          // the parse fail.
          1 -> isB2L = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> merchantLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> merchantSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isMarketPlace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Built the same way as buyable: null is allowed, and a present object is buffered so
          // that OfferCondition can rewind and read it a second time.
          5 -> offerCondition = OfferCondition.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // offerPrice is not wrapped in nullable(), so a JSON null for it fails the parse,
          // while offerTax on the next line may be null.
          7 -> offerPrice = OfferPrice.obj().fromJson(reader, customScalarAdapters)
          8 -> offerTax = OfferTax.obj().nullable().fromJson(reader, customScalarAdapters)
          // warranty is an optional Int. Both null and absence leave it null.
          9 -> warranty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required here are isB2L, merchantLabel, isMarketPlace, offerId and offerPrice. A merchant
      // missing any of them fails the whole response, not just that one element.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Merchant(
        buyable = buyable,
        isB2L = isB2L!!,
        merchantLabel = merchantLabel!!,
        merchantSlug = merchantSlug,
        isMarketPlace = isMarketPlace!!,
        offerCondition = offerCondition,
        offerId = offerId!!,
        offerPrice = offerPrice!!,
        offerTax = offerTax,
        warranty = warranty
      )
    }

    /**
     * Writes the ten keys in list order, and keeps the same wrapper chain on each nested value as
     * the reading side uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Merchant
    ) {
      writer.name("buyable")
      Buyable.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buyable)
      writer.name("isB2L")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isB2L)
      writer.name("merchantLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.merchantLabel)
      writer.name("merchantSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantSlug)
      writer.name("isMarketPlace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketPlace)
      writer.name("offerCondition")
      OfferCondition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.offerCondition)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("offerPrice")
      OfferPrice.obj().toJson(writer, customScalarAdapters, value.offerPrice)
      writer.name("offerTax")
      OfferTax.obj().nullable().toJson(writer, customScalarAdapters, value.offerTax)
      writer.name("warranty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.warranty)
    }
  }

  /**
   * Reads the object in two passes. The first pass takes only __typename. The reader is then
   * rewound, and BuyableFragment reads the same object from its start. The result pairs both
   * values.
   */
  object Buyable : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Buyable> {
    /**
     * Only __typename is listed, so the first pass collects nothing else. Every other key is left
     * for the fragment adapter to consume after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Buyable {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for __typename fails inside StringAdapter before the check below is
          // reached.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the object had no __typename key at
      // all.
      check(__typename != null) { "__typename was not found" }

      // Rewinding returns the reader to the start of this same object, so the fragment adapter
      // below reads every field again, __typename included. This only works because Merchant
      // reaches this adapter through Buyable.obj(true), which buffers the object first.
      // Dropping that flag would leave nothing to rewind to.
      reader.rewind()
      // The fragment adapter starts again at the beginning of the same buffered object, and its
      // own field set and required fields apply there.
      val buyableFragment = BuyableFragmentImpl_ResponseAdapter.BuyableFragment.fromJson(reader, customScalarAdapters)

      // The returned model holds the __typename from the first pass alongside the fragment from
      // the second.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Buyable(__typename!!,

        buyableFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields to the same open object.
     * No braces are written here, because the obj() wrapper in Merchant.toJson supplies them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Buyable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BuyableFragmentImpl_ResponseAdapter.BuyableFragment.toJson(writer, customScalarAdapters, value.buyableFragment)
    }
  }

  /**
   * Follows the same two-pass shape as Buyable, but the second pass reads a
   * ProductConditionFragment.
   */
  object OfferCondition : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferCondition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferCondition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fires only for a missing key. A null value has already failed while reading __typename
      // above.
      check(__typename != null) { "__typename was not found" }

      // This rewind has a start to return to only because Merchant reaches this adapter through
      // OfferCondition.obj(true).
      reader.rewind()
      val productConditionFragment =
          ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader, customScalarAdapters)

      // Combines the first-pass __typename with the fragment read after the rewind.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferCondition(__typename!!,

            productConditionFragment
          )
    }

    /**
     * The fragment adapter writes into the object that this method's caller has already opened,
     * directly after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferCondition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer, customScalarAdapters, value.productConditionFragment)
    }
  }

  /**
   * current is required, while discount and pricePerUnitOfMeasure may be null. Since Merchant
   * reads offerPrice without nullable(), every merchant must carry an object that includes
   * current.
   */
  object OfferPrice : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferPrice> {
    val RESPONSE_NAMES: List<String> = listOf("current", "discount", "pricePerUnitOfMeasure")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferPrice {
      var current: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Current? = null
      var discount: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Discount? = null
      var pricePerUnitOfMeasure: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PricePerUnitOfMeasure? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Current rewinds to read an AmountFragment. Unlike discount and
          // pricePerUnitOfMeasure, current is not wrapped in nullable(), so a null or
          // missing current fails the parse.
          0 -> current = Current.obj(true).fromJson(reader, customScalarAdapters)
          // The discount may be null as a whole, but once it is present, Discount.fromJson
          // requires both rate and strikeout. For example, {"rate":0.2} fails there.
          1 -> discount = Discount.obj().nullable().fromJson(reader, customScalarAdapters)
          // pricePerUnitOfMeasure may be null. When present, it must contain both price and unit.
          2 -> pricePerUnitOfMeasure = PricePerUnitOfMeasure.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only current goes through `!!`. A missing discount or pricePerUnitOfMeasure simply stays
      // null.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferPrice(
        current = current!!,
        discount = discount,
        pricePerUnitOfMeasure = pricePerUnitOfMeasure
      )
    }

    /**
     * On write, current keeps the obj(true) wrapper and the two optional objects keep nullable(),
     * matching how each was read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferPrice
    ) {
      writer.name("current")
      Current.obj(true).toJson(writer, customScalarAdapters, value.current)
      writer.name("discount")
      Discount.obj().nullable().toJson(writer, customScalarAdapters,
          value.discount)
      writer.name("pricePerUnitOfMeasure")
      PricePerUnitOfMeasure.obj().nullable().toJson(writer, customScalarAdapters,
          value.pricePerUnitOfMeasure)
    }
  }

  /**
   * Reads only __typename, rewinds, and hands the same object to AmountFragment, in the same shape
   * as Buyable.
   */
  object Current : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Current> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Current {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when the current object lacks a __typename key.
      check(__typename != null) { "__typename was not found" }

      // Relies on the obj(true) wrapping in OfferPrice.fromJson. Without that buffer, this rewind
      // has no start to return to.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // Pairs the __typename with the amount read in the second pass.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Current(__typename!!,

            amountFragment
          )
    }

    /**
     * AmountFragment adds its fields to the object that OfferPrice.toJson opened through
     * obj(true).
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Current
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Both fields are required. rate is a non-null Double, and strikeout is an object that must be
   * present and non-null.
   */
  object Discount : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Discount> {
    val RESPONSE_NAMES: List<String> = listOf("rate", "strikeout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Discount {
      var rate: Double? = null
      var strikeout: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Strikeout? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter accepts no null, so "rate": null fails while reading rather than at the
          // `!!` below.
          0 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // This is buffered because Strikeout rewinds to read an AmountFragment. It has no
          // nullable() wrapper, so a JSON null strikeout fails.
          1 -> strikeout = Strikeout.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A discount object missing either key fails here, even though the enclosing discount field
      // is optional.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Discount(
        rate = rate!!,
        strikeout = strikeout!!
      )
    }

    /**
     * Writes rate and then strikeout, with strikeout going through obj(true) as it does on read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Discount
    ) {
      writer.name("rate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
      writer.name("strikeout")
      Strikeout.obj(true).toJson(writer, customScalarAdapters, value.strikeout)
    }
  }

  /**
   * Runs the same two-pass read as Current: __typename first, then an AmountFragment after the
   * rewind.
   */
  object Strikeout : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Strikeout> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Strikeout {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException if the strikeout object has no __typename key.
      check(__typename != null) { "__typename was not found" }

      // The buffered start comes from Strikeout.obj(true) in Discount.fromJson.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // Returns the __typename together with the AmountFragment parsed from the rewound object.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Strikeout(__typename!!,

            amountFragment
          )
    }

    /**
     * Writes __typename and then the fragment's fields, with no braces of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Strikeout
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * price and unit are both required. This object is only reached when pricePerUnitOfMeasure is
   * non-null in OfferPrice.
   */
  object PricePerUnitOfMeasure : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PricePerUnitOfMeasure> {
    val RESPONSE_NAMES: List<String> = listOf("price", "unit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PricePerUnitOfMeasure {
      var price: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Price? = null
      var unit: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that Price can rewind. A null price fails, because there is no nullable()
          // wrapper.
          0 -> price = Price.obj(true).fromJson(reader, customScalarAdapters)
          // unit must be a non-null string. A missing unit fails at unit!!.
          1 -> unit = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"unit":"kg"} reads the unit and then fails at price!!.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PricePerUnitOfMeasure(
        price = price!!,
        unit = unit!!
      )
    }

    /**
     * Keeps obj(true) on price so that the write side uses the same wrapper it was read with.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PricePerUnitOfMeasure
    ) {
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)
      writer.name("unit")
      StringAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
  }

  /**
   * Follows the same two-pass shape as Current and Strikeout, turning a price object into
   * __typename plus an AmountFragment.
   */
  object Price : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the price object has no __typename key.
      check(__typename != null) { "__typename was not found" }

      // Depends on Price.obj(true) in PricePerUnitOfMeasure.fromJson for a buffered object to
      // rewind.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // Pairs the __typename with the amount read in the second pass.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Price(__typename!!,

            amountFragment
          )
    }

    /**
     * The fragment adapter writes into the price object that the caller's obj(true) wrapper
     * opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * All three fields are optional. An empty object {} yields OfferTax(null, null, null) without
   * error, and Merchant may also omit the whole offerTax.
   */
  object OfferTax : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferTax> {
    val RESPONSE_NAMES: List<String> = listOf("ecoPartDEEE", "ecoPartMobilier",
        "privateCopy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferTax {
      var ecoPartDEEE: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartDEEE? = null
      var ecoPartMobilier: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartMobilier? = null
      var privateCopy: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PrivateCopy? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() runs first, so "ecoPartDEEE": null never reaches the buffer. A present
          // object is buffered so that EcoPartDEEE can rewind it.
          0 -> ecoPartDEEE = EcoPartDEEE.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Uses the same null-then-buffer chain as the line above, for ecoPartMobilier.
          1 -> ecoPartMobilier = EcoPartMobilier.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // privateCopy follows the same pattern and returns null for a JSON null.
          2 -> privateCopy = PrivateCopy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no `!!` here, so any combination of the three taxes, including none, is accepted.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferTax(
        ecoPartDEEE = ecoPartDEEE,
        ecoPartMobilier = ecoPartMobilier,
        privateCopy = privateCopy
      )
    }

    /**
     * Writes all three names. Each null field comes out as an explicit JSON null through the
     * nullable() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.OfferTax
    ) {
      writer.name("ecoPartDEEE")
      EcoPartDEEE.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ecoPartDEEE)
      writer.name("ecoPartMobilier")
      EcoPartMobilier.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ecoPartMobilier)
      writer.name("privateCopy")
      PrivateCopy.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.privateCopy)
    }
  }

  /**
   * Reads __typename, rewinds, and then parses an AmountFragment from the same object, in the same
   * shape as Price.
   */
  object EcoPartDEEE : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartDEEE> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartDEEE {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException when __typename is missing from a non-null ecoPartDEEE
      // object.
      check(__typename != null) { "__typename was not found" }

      // The buffer comes from EcoPartDEEE.obj(true) in OfferTax.fromJson.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // Pairs the __typename with the amount read after the rewind.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartDEEE(__typename!!,

            amountFragment
          )
    }

    /**
     * AmountFragment writes its fields after __typename into the same open object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartDEEE
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Follows the same two-pass read as EcoPartDEEE, for the ecoPartMobilier object.
   */
  object EcoPartMobilier : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartMobilier> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartMobilier {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when a present ecoPartMobilier object has no __typename key.
      check(__typename != null) { "__typename was not found" }

      // Works because OfferTax reads this object through EcoPartMobilier.obj(true).
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // Pairs the __typename with the amount read in the second pass.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartMobilier(__typename!!,

            amountFragment
          )
    }

    /**
     * Writes __typename and then the amount fields, with no braces of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.EcoPartMobilier
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Follows the same two-pass read, for the privateCopy object.
   */
  object PrivateCopy : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PrivateCopy> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PrivateCopy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when a present privateCopy object lacks __typename.
      check(__typename != null) { "__typename was not found" }

      // The buffered start comes from PrivateCopy.obj(true) in OfferTax.fromJson.
      reader.rewind()
      val amountFragment =
          AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // Pairs the __typename with the amount read in the second pass.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PrivateCopy(__typename!!,

            amountFragment
          )
    }

    /**
     * Writes __typename and then the AmountFragment fields into the object the caller opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.PrivateCopy
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Media itself may be null in the parent, but once present, images is required.
   */
  object Media : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("images")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Media {
      var images: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.list() needs a JSON array of non-null strings. [] gives an empty list,
          // while a null element such as ["a", null] fails.
          0 -> images = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // images!! fails when the media object has no "images" key, for example {}.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Media(
        images = images!!
      )
    }

    /**
     * Writes images as an array of strings, using the same adapter chain as on read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Media
    ) {
      writer.name("images")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.images)
    }
  }

  /**
   * advantage may be null, but keyPoints must be a non-null array of non-null strings. An empty
   * array is accepted.
   */
  object KeyPoint : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.KeyPoint> {
    val RESPONSE_NAMES: List<String> = listOf("advantage", "keyPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.KeyPoint {
      var advantage: String? = null
      var keyPoints: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advantage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null entry inside keyPoints fails, because each element goes through the
          // non-nullable StringAdapter.
          1 -> keyPoints = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // keyPoints!! fails when the key is absent, even if advantage was read.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.KeyPoint(
        advantage = advantage,
        keyPoints = keyPoints!!
      )
    }

    /**
     * Writes advantage, which may be null, and then the keyPoints array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.KeyPoint
    ) {
      writer.name("advantage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advantage)
      writer.name("keyPoints")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.keyPoints)
    }
  }

  /**
   * Reads one element of the stickers array. code, startDate and endDate are required, while
   * label, url and urlSticker may be null.
   */
  object Sticker : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Sticker> {
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "startDate", "endDate",
        "url", "urlSticker")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Sticker {
      var code: String? = null
      var label: String? = null
      var startDate: LocalDate? = null
      var endDate: LocalDate? = null
      var url: String? = null
      var urlSticker: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The date adapter is fetched from the CustomScalarAdapters passed in, keyed by the
          // schema's LocalDate type. How the JSON value becomes a LocalDate therefore depends on
          // what the caller registered. The lookup runs on every call and is not cached here.
          2 -> startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type)
              .fromJson(reader, customScalarAdapters)
          // endDate uses the same lookup and conversion as startDate.
          3 -> endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type)
              .fromJson(reader, customScalarAdapters)
          // url and urlSticker are optional strings. Both null and absence leave them null.
          4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> urlSticker = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a sticker with code and startDate but no endDate fails at endDate!!.
      return com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Sticker(
        code = code!!,
        label = label,
        startDate = startDate!!,
        endDate = endDate!!,
        url = url,
        urlSticker = urlSticker
      )
    }

    /**
     * Writes all six names in list order and converts both dates back through the same custom
     * scalar adapter that was looked up on read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.ProductSummaryFragment.Sticker
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("startDate")
      // Fetches the adapter again from customScalarAdapters, so the read side and write side stay
      // symmetric only if the same CustomScalarAdapters is used for both.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer,
          customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).toJson(writer,
          customScalarAdapters, value.endDate)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("urlSticker")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlSticker)
    }
  }
}
