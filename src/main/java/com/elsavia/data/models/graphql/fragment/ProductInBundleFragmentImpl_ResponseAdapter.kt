/*
 * Converts between the JSON of a product-in-bundle GraphQL response and the
 * ProductInBundleFragment model, in both directions. The top adapter reads up to 32 named fields
 * into local variables, picking a scalar, object or list adapter for each field. It then builds
 * the model and fails through missingField for any required field that never got a value.
 * Seventeen smaller adapters handle the nested objects: each reads __typename, rewinds the reader
 * and passes the same object to a separate fragment adapter, keeping both results. That rewind
 * works because every nested adapter is wrapped in obj(true), which buffers the object first.
 * Writing mirrors reading: a name and then its value for each field, with nested objects merged
 * from __typename plus fragment output.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * The suppressed warnings match patterns used all through the file, such as locals named with
 * leading underscores (_pimId, __typename) and fully qualified model type names.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
/**
 * Holds no state of its own. The parent adapter refers to the nested adapters below by their short
 * names, so renaming one means updating its fromJson and toJson call sites in
 * ProductInBundleFragment.
 */
object ProductInBundleFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole fragment object. It never opens or closes the JSON object itself, so the
   * caller must already be inside the object before fromJson and must supply the braces around
   * what toJson writes.
   */
  object ProductInBundleFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment> {
    /**
     * The position of each name is the branch number used in fromJson. For example, "typology"
     * sits at index 3, so a match on it runs branch 3 and fills _typology. Inserting or reordering
     * names without renumbering the when branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("elsaviaProductId", "pimId", "sapId", "typology", "isVirtual", "isLocked", "isEligibleBuyback", "buybackBonus", "offerCondition", "skuId", "offerId", "name", "media", "price", "exclusivity", "tax", "keyPoint", "advancedPictos", "description", "characteristicsGroups", "buyable", "merchants", "flapStickers", "stickers", "services", "ratings", "reviews", "breadcrumb", "bundlesNumber", "comparatorSheetWidgetId", "specialMentions", "documents")

    /**
     * Reads names until selectName yields an index outside 0..31, which leaves the loop through
     * the else branch. Fields may arrive in any order, because each is matched by name rather than
     * by position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment {
      // Every local starts as null. After the loop, null means either that the name never appeared
      // or, for the nullable adapters, that the JSON value was null. The code does not tell these
      // two cases apart.
      var _elsaviaProductId: String? = null
      var _pimId: String? = null
      var _sapId: String? = null
      var _typology: String? = null
      var _isVirtual: Boolean? = null
      var _isLocked: Boolean? = null
      var _isEligibleBuyback: Boolean? = null
      var _buybackBonus: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.BuybackBonus? = null
      var _offerCondition: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.OfferCondition? = null
      var _skuId: String? = null
      var _offerId: String? = null
      var _name: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Name? = null
      var _media: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Media? = null
      var _price: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Price? = null
      var _exclusivity: String? = null
      var _tax: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Tax? = null
      var _keyPoint: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.KeyPoint? = null
      var _advancedPictos: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.AdvancedPicto>? = null
      var _description: String? = null
      var _characteristicsGroups: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.CharacteristicsGroup>? = null
      var _buyable: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Buyable? = null
      var _merchants: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Merchant>? = null
      var _flapStickers: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.FlapSticker>? = null
      var _stickers: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Sticker>? = null
      var _services: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Services? = null
      var _ratings: Double? = null
      var _reviews: Int? = null
      var _breadcrumb: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Breadcrumb>? = null
      var _bundlesNumber: Int? = null
      var _comparatorSheetWidgetId: String? = null
      var _specialMentions: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.SpecialMention>? = null
      var _documents: List<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Document>? = null
      // If a name occurs twice, the second assignment overwrites the first, so the last value read
      // is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain StringAdapter, BooleanAdapter and obj() without nullable() are non-nullable. A
          // JSON null for these fields is not accepted as a value.
          0 -> _elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          // pimId, typology, skuId and offerId use the same non-null StringAdapter as
          // elsaviaProductId. Each is checked again with missingField when the model is built.
          1 -> _pimId = StringAdapter.fromJson(reader, customScalarAdapters)
          // sapId, by contrast, may be absent or null. Both cases leave _sapId null, and the model
          // receives null without an error.
          2 -> _sapId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typology = StringAdapter.fromJson(reader, customScalarAdapters)
          // isVirtual and isLocked are required booleans, whereas isEligibleBuyback below accepts
          // null.
          4 -> _isVirtual = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isLocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isEligibleBuyback = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The true argument makes the object adapter buffer the nested object. That is what
          // allows the nested adapter to rewind and read the same object a second time. nullable()
          // lets the whole object be null.
          7 -> _buybackBonus = BuybackBonus.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // OfferCondition follows the same buffered, nullable pattern as BuybackBonus. Its
          // adapter rewinds inside the buffered copy of this one object, not the outer stream.
          8 -> _offerCondition = OfferCondition.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _skuId = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // name and price have no nullable() wrapper, so the object must be present and non-null,
          // while its contents are still buffered.
          11 -> _name = Name.obj(true).fromJson(reader, customScalarAdapters)
          // media may be null, unlike name and price on either side of it.
          12 -> _media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> _price = Price.obj(true).fromJson(reader, customScalarAdapters)
          14 -> _exclusivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // tax and keyPoint are optional nested objects. When present, each still needs its own
          // __typename, or its adapter fails through missingField.
          15 -> _tax = Tax.obj(true).nullable().fromJson(reader, customScalarAdapters)
          16 -> _keyPoint = KeyPoint.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // list() requires a non-null list. Each element is a buffered object parsed by the
          // nested adapter below.
          17 -> _advancedPictos = AdvancedPicto.obj(true).list().fromJson(reader, customScalarAdapters)
          18 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // characteristicsGroups and merchants are required lists. An empty JSON array is
          // accepted and gives an empty list, while a missing array ends in missingField when the
          // model is built.
          19 -> _characteristicsGroups = CharacteristicsGroup.obj(true).list().fromJson(reader, customScalarAdapters)
          20 -> _buyable = Buyable.obj(true).nullable().fromJson(reader, customScalarAdapters)
          21 -> _merchants = Merchant.obj(true).list().fromJson(reader, customScalarAdapters)
          // Here the list itself may be null, but a null element inside it is still not accepted,
          // because the element adapter is not wrapped in nullable().
          22 -> _flapStickers = FlapSticker.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // stickers, unlike flapStickers just above, has no nullable() wrapper, so the whole list
          // must be present and non-null.
          23 -> _stickers = Sticker.obj(true).list().fromJson(reader, customScalarAdapters)
          24 -> _services = Services.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // ratings and reviews are optional numbers read with the nullable double and int
          // adapters, so a JSON null leaves them null.
          25 -> _ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          26 -> _reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // breadcrumb is a required list like merchants. Each element is a buffered object parsed
          // by the Breadcrumb adapter.
          27 -> _breadcrumb = Breadcrumb.obj(true).list().fromJson(reader, customScalarAdapters)
          // bundlesNumber is optional. A missing value stays null rather than defaulting to zero.
          28 -> _bundlesNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          29 -> _comparatorSheetWidgetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // specialMentions and documents, like flapStickers, accept a null list but not null
          // elements.
          30 -> _specialMentions = SpecialMention.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          31 -> _documents = Document.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Builds the model once the loop ends. Each required field uses ?: missingField, which
      // throws instead of returning, so construction stops at the first required field that is
      // null, in argument order. For example, JSON that lacks "skuId" but holds every earlier
      // required field fails naming skuId.
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment(
        elsaviaProductId = _elsaviaProductId ?: missingField(reader, "elsaviaProductId"),
        pimId = _pimId ?: missingField(reader, "pimId"),
        sapId = _sapId,
        typology = _typology ?: missingField(reader, "typology"),
        isVirtual = _isVirtual ?: missingField(reader, "isVirtual"),
        isLocked = _isLocked ?: missingField(reader, "isLocked"),
        isEligibleBuyback = _isEligibleBuyback,
        buybackBonus = _buybackBonus,
        offerCondition = _offerCondition,
        skuId = _skuId ?: missingField(reader, "skuId"),
        offerId = _offerId ?: missingField(reader, "offerId"),
        name = _name ?: missingField(reader, "name"),
        media = _media,
        price = _price ?: missingField(reader, "price"),
        exclusivity = _exclusivity,
        tax = _tax,
        keyPoint = _keyPoint,
        advancedPictos = _advancedPictos ?: missingField(reader, "advancedPictos"),
        description = _description,
        characteristicsGroups = _characteristicsGroups ?: missingField(reader, "characteristicsGroups"),
        buyable = _buyable,
        merchants = _merchants ?: missingField(reader, "merchants"),
        flapStickers = _flapStickers,
        stickers = _stickers ?: missingField(reader, "stickers"),
        services = _services,
        ratings = _ratings,
        reviews = _reviews,
        breadcrumb = _breadcrumb ?: missingField(reader, "breadcrumb"),
        bundlesNumber = _bundlesNumber,
        comparatorSheetWidgetId = _comparatorSheetWidgetId,
        specialMentions = _specialMentions,
        documents = _documents
      )
    }

    /**
     * Writes all 32 fields in RESPONSE_NAMES order. Nullable fields go through nullable() or
     * Nullable adapters, so a null is written as a JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment) {
      // Each value must follow its name directly; writing two names in a row or a value without a
      // name would break the object being built. No braces are written here.
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)

      writer.name("pimId")
      StringAdapter.toJson(writer, customScalarAdapters, value.pimId)

      writer.name("sapId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sapId)

      writer.name("typology")
      StringAdapter.toJson(writer, customScalarAdapters, value.typology)

      writer.name("isVirtual")
      // BooleanAdapter takes a non-null Boolean, matching the required isVirtual and isLocked in
      // the model.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVirtual)

      writer.name("isLocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)

      writer.name("isEligibleBuyback")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleBuyback)

      writer.name("buybackBonus")
      // The nested object goes through the same obj(true) wrapper used for reading, so the object
      // around the BuybackBonus output is produced by the wrapper and not by BuybackBonus itself.
      BuybackBonus.obj(true).nullable().toJson(writer, customScalarAdapters, value.buybackBonus)

      writer.name("offerCondition")
      OfferCondition.obj(true).nullable().toJson(writer, customScalarAdapters, value.offerCondition)

      writer.name("skuId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skuId)

      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("name")
      // name and price are non-nullable in the model, so they are written without nullable().
      Name.obj(true).toJson(writer, customScalarAdapters, value.name)

      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, value.price)

      writer.name("exclusivity")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.exclusivity)

      writer.name("tax")
      Tax.obj(true).nullable().toJson(writer, customScalarAdapters, value.tax)

      writer.name("keyPoint")
      KeyPoint.obj(true).nullable().toJson(writer, customScalarAdapters, value.keyPoint)

      writer.name("advancedPictos")
      // advancedPictos is a required list, so an empty model list is written as an empty JSON
      // array, never as null.
      AdvancedPicto.obj(true).list().toJson(writer, customScalarAdapters, value.advancedPictos)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("characteristicsGroups")
      CharacteristicsGroup.obj(true).list().toJson(writer, customScalarAdapters, value.characteristicsGroups)

      writer.name("buyable")
      Buyable.obj(true).nullable().toJson(writer, customScalarAdapters, value.buyable)

      writer.name("merchants")
      Merchant.obj(true).list().toJson(writer, customScalarAdapters, value.merchants)

      writer.name("flapStickers")
      // flapStickers is nullable, so a null list is written as JSON null. A non-null list writes
      // each element as its own object.
      FlapSticker.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.flapStickers)

      writer.name("stickers")
      Sticker.obj(true).list().toJson(writer, customScalarAdapters, value.stickers)

      writer.name("services")
      Services.obj(true).nullable().toJson(writer, customScalarAdapters, value.services)

      writer.name("ratings")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)

      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)

      writer.name("breadcrumb")
      // breadcrumb is required in the model and is passed straight to the list adapter with no
      // null check.
      Breadcrumb.obj(true).list().toJson(writer, customScalarAdapters, value.breadcrumb)

      writer.name("bundlesNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bundlesNumber)

      writer.name("comparatorSheetWidgetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.comparatorSheetWidgetId)

      writer.name("specialMentions")
      // specialMentions and documents are the last two fields written, and either may be written
      // as null.
      SpecialMention.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.specialMentions)

      writer.name("documents")
      Document.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.documents)
    }
  }

  /**
   * Adapter for the name object. It keeps two views of the same JSON object: the __typename string
   * read directly here, and the ProductNameFragment model that a second adapter builds from the
   * same fields.
   */
  object Name : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Name> {
    /**
     * Only __typename is matched here. Every other name in the object is left to the fragment
     * adapter, which reads the object again after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Requires a reader that supports rewind. The buffered obj() wrapper used by the parent
     * supplies one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Name {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is what lets ProductNameFragment see every field of the object, including the
      // ones the loop above did not store.
      reader.rewind()
      val productNameFragment = ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Name(
        __typename = __typename ?: missingField(reader, "__typename"),
        productNameFragment = productNameFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Name) {
      // Writes __typename and then lets the fragment adapter add its fields to the same open
      // object, so both parts end up merged in one JSON object rather than nested.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.toJson(writer, customScalarAdapters, value.productNameFragment)
    }
  }

  /**
   * Same two-pass shape as Name, pairing __typename with a MediaProductFragment read from the same
   * buffered object.
   */
  object Media : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Media> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * media is optional in the parent, so this adapter runs only for a non-null media object; a
     * JSON null is handled by nullable() before it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Media {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets to the start of the buffered media object so that MediaProductFragment reads it
      // from its first name.
      reader.rewind()
      val mediaProductFragment = MediaProductFragmentImpl_ResponseAdapter.MediaProductFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Media(
        __typename = __typename ?: missingField(reader, "__typename"),
        mediaProductFragment = mediaProductFragment
      )
    }

    /**
     * The media fields come from MediaProductFragment; this adapter adds only __typename ahead of
     * them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Media) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MediaProductFragmentImpl_ResponseAdapter.MediaProductFragment.toJson(writer, customScalarAdapters, value.mediaProductFragment)
    }
  }

  /**
   * price is required in the parent. A JSON null for price meets the obj wrapper with no
   * nullable() guard and is not accepted.
   */
  object Price : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Price> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind must come before the fragment parse. Swapping these two steps would start
      // PriceFragment at the end of the object instead of at its first name.
      reader.rewind()
      val priceFragment = PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader, customScalarAdapters)
      // The returned Price pairs the typename with priceFragment, and both come from the same JSON
      // object.
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        priceFragment = priceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters, value.priceFragment)
    }
  }

  /**
   * Pairs __typename with a TaxFragment. The parent wraps this adapter in nullable(), so an absent
   * or null tax never reaches it.
   */
  object Tax : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Tax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Tax {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Sends the buffered tax object back to its start for TaxFragment.
      reader.rewind()
      val taxFragment = TaxFragmentImpl_ResponseAdapter.TaxFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Tax(
        __typename = __typename ?: missingField(reader, "__typename"),
        taxFragment = taxFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Tax) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TaxFragmentImpl_ResponseAdapter.TaxFragment.toJson(writer, customScalarAdapters, value.taxFragment)
    }
  }

  /**
   * Same two-pass read: __typename first, then KeyPointFragment from the rewound object. An absent
   * or null keyPoint is handled by the parent.
   */
  object KeyPoint : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.KeyPoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.KeyPoint {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, KeyPointFragment would begin where the __typename loop stopped.
      reader.rewind()
      val keyPointFragment = KeyPointFragmentImpl_ResponseAdapter.KeyPointFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.KeyPoint(
        __typename = __typename ?: missingField(reader, "__typename"),
        keyPointFragment = keyPointFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.KeyPoint) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      KeyPointFragmentImpl_ResponseAdapter.KeyPointFragment.toJson(writer, customScalarAdapters, value.keyPointFragment)
    }
  }

  /**
   * Runs once per array element, because the parent uses obj(true).list(). Each element is
   * buffered on its own, so the rewind goes back only to the start of that element.
   */
  object AdvancedPicto : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.AdvancedPicto> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.AdvancedPicto {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts this element only, never the whole advancedPictos array.
      reader.rewind()
      val advancedPictoFragment = AdvancedPictoFragmentImpl_ResponseAdapter.AdvancedPictoFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.AdvancedPicto(
        __typename = __typename ?: missingField(reader, "__typename"),
        advancedPictoFragment = advancedPictoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.AdvancedPicto) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AdvancedPictoFragmentImpl_ResponseAdapter.AdvancedPictoFragment.toJson(writer, customScalarAdapters, value.advancedPictoFragment)
    }
  }

  /**
   * Also called once per element of a required list. An element missing __typename makes the
   * parent fromJson fail as a whole.
   */
  object CharacteristicsGroup : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.CharacteristicsGroup> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.CharacteristicsGroup {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the current group element before CharacteristicsGroupFragment reads it.
      reader.rewind()
      val characteristicsGroupFragment = CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.CharacteristicsGroup(
        __typename = __typename ?: missingField(reader, "__typename"),
        characteristicsGroupFragment = characteristicsGroupFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.CharacteristicsGroup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.toJson(writer, customScalarAdapters, value.characteristicsGroupFragment)
    }
  }

  /**
   * Optional single object in the parent, read in two passes like Tax.
   */
  object Buyable : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Buyable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Buyable {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered buyable object to its first name for BuyableFragment.
      reader.rewind()
      val buyableFragment = BuyableFragmentImpl_ResponseAdapter.BuyableFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Buyable(
        __typename = __typename ?: missingField(reader, "__typename"),
        buyableFragment = buyableFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Buyable) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      BuyableFragmentImpl_ResponseAdapter.BuyableFragment.toJson(writer, customScalarAdapters, value.buyableFragment)
    }
  }

  /**
   * Called once per merchant element. The MerchantOfferFragment result holds whatever that adapter
   * reads from the element, while this adapter keeps only __typename itself.
   */
  object Merchant : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Merchant> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Merchant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each merchant element is rewound separately, since each one was buffered separately by
      // obj(true).
      reader.rewind()
      val merchantOfferFragment = MerchantOfferFragmentImpl_ResponseAdapter.MerchantOfferFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Merchant(
        __typename = __typename ?: missingField(reader, "__typename"),
        merchantOfferFragment = merchantOfferFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Merchant) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MerchantOfferFragmentImpl_ResponseAdapter.MerchantOfferFragment.toJson(writer, customScalarAdapters, value.merchantOfferFragment)
    }
  }

  /**
   * Used for elements of a nullable list. When the list is null this adapter is never called; when
   * a list is present, it is called once per element.
   */
  object FlapSticker : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.FlapSticker> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.FlapSticker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the current sticker element before FlapStickerFragment reads it.
      reader.rewind()
      val flapStickerFragment = FlapStickerFragmentImpl_ResponseAdapter.FlapStickerFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.FlapSticker(
        __typename = __typename ?: missingField(reader, "__typename"),
        flapStickerFragment = flapStickerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.FlapSticker) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      FlapStickerFragmentImpl_ResponseAdapter.FlapStickerFragment.toJson(writer, customScalarAdapters, value.flapStickerFragment)
    }
  }

  /**
   * Elements of the required stickers list, each parsed by __typename then StickerFragment.
   */
  object Sticker : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Sticker> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Sticker {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind covers only this sticker element.
      reader.rewind()
      val stickerFragment = StickerFragmentImpl_ResponseAdapter.StickerFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Sticker(
        __typename = __typename ?: missingField(reader, "__typename"),
        stickerFragment = stickerFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Sticker) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StickerFragmentImpl_ResponseAdapter.StickerFragment.toJson(writer, customScalarAdapters, value.stickerFragment)
    }
  }

  /**
   * Optional object in the parent, read in two passes into __typename and ServicesFragment.
   */
  object Services : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Services> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Services {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered services object to its start for ServicesFragment.
      reader.rewind()
      val servicesFragment = ServicesFragmentImpl_ResponseAdapter.ServicesFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Services(
        __typename = __typename ?: missingField(reader, "__typename"),
        servicesFragment = servicesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Services) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ServicesFragmentImpl_ResponseAdapter.ServicesFragment.toJson(writer, customScalarAdapters, value.servicesFragment)
    }
  }

  /**
   * Called once per breadcrumb element of a required list.
   */
  object Breadcrumb : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Breadcrumb> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Breadcrumb {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds this breadcrumb element before ProductBreadcrumbFragment reads it.
      reader.rewind()
      val productBreadcrumbFragment = ProductBreadcrumbFragmentImpl_ResponseAdapter.ProductBreadcrumbFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Breadcrumb(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBreadcrumbFragment = productBreadcrumbFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Breadcrumb) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductBreadcrumbFragmentImpl_ResponseAdapter.ProductBreadcrumbFragment.toJson(writer, customScalarAdapters, value.productBreadcrumbFragment)
    }
  }

  /**
   * Elements of the nullable specialMentions list; not called when that list is null.
   */
  object SpecialMention : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.SpecialMention> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.SpecialMention {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the current mention element only.
      reader.rewind()
      val specialMentionFragment = SpecialMentionFragmentImpl_ResponseAdapter.SpecialMentionFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.SpecialMention(
        __typename = __typename ?: missingField(reader, "__typename"),
        specialMentionFragment = specialMentionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.SpecialMention) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SpecialMentionFragmentImpl_ResponseAdapter.SpecialMentionFragment.toJson(writer, customScalarAdapters, value.specialMentionFragment)
    }
  }

  /**
   * Elements of the nullable documents list, read into __typename and ProductDocumentFragment.
   */
  object Document : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Document> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Document {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds this document element before ProductDocumentFragment reads it.
      reader.rewind()
      val productDocumentFragment = ProductDocumentFragmentImpl_ResponseAdapter.ProductDocumentFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Document(
        __typename = __typename ?: missingField(reader, "__typename"),
        productDocumentFragment = productDocumentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.Document) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProductDocumentFragmentImpl_ResponseAdapter.ProductDocumentFragment.toJson(writer, customScalarAdapters, value.productDocumentFragment)
    }
  }

  /**
   * The buybackBonus object is parsed by AmountFragment after __typename is read. Null in the
   * parent never reaches this adapter, because nullable() handles it first.
   */
  object BuybackBonus : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.BuybackBonus> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.BuybackBonus {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Sends the buffered bonus object back to its first name for AmountFragment.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.BuybackBonus(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.BuybackBonus) {
      writer.name("__typename")
      // Writes __typename first, then lets AmountFragment add its fields to the same object.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * The offerCondition object is parsed by ProductConditionFragment after the rewind. A null value
   * is handled by nullable() in the parent.
   */
  object OfferCondition : Adapter<com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.OfferCondition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.OfferCondition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this step, ProductConditionFragment would start after the last name of the object.
      reader.rewind()
      val productConditionFragment = ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.OfferCondition(
        __typename = __typename ?: missingField(reader, "__typename"),
        productConditionFragment = productConditionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductInBundleFragment.OfferCondition) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Written in the same order as read: __typename first, then the ProductConditionFragment
      // fields merged into the same object.
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer, customScalarAdapters, value.productConditionFragment)
    }
  }
}
