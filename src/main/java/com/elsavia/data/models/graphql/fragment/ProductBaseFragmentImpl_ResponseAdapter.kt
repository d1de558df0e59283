/*
 * Converts the ProductBaseFragment GraphQL model to and from JSON using Apollo's streaming
 * JsonReader and JsonWriter. The outer ProductBaseFragment adapter reads the product's 33 named
 * fields in whatever order they arrive and keeps each in a nullable local. It then fails through
 * missingField if a required field never arrived, and otherwise builds the model; its writer emits
 * the same fields in list order. Each object-valued field is parsed by one of the nested adapters,
 * wrapped with obj(true) and, where the schema allows, with nullable() or list(). Each nested
 * adapter reads only __typename, rewinds the buffered object and hands the whole object to a
 * separate fragment adapter, so __typename and the fragment's fields share one JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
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
 * Groups the top-level adapter with the 19 nested per-field adapters it calls. They are stateless
 * singletons, so the same instance can serve any number of concurrent reads and writes.
 */
public object ProductBaseFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter, called with the reader already inside the product object. Opening and
   * closing the braces is the caller's job, and neither method here calls beginObject or
   * endObject.
   */
  public object ProductBaseFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when in fromJson
     * switches on, so entries 0 to 32 must stay in step with the branches. Appending a field means
     * adding a name here, a branch with the next index, a local, a constructor argument and a
     * write in toJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "elsaviaProductId",
      "pimId",
      "sapId",
      "typology",
      "isVirtual",
      "isLocked",
      "isEligibleBuyback",
      "buybackBonus",
      "offerCondition",
      "skuId",
      "offerId",
      "name",
      "media",
      "price",
      "exclusivity",
      "tax",
      "keyPoint",
      "characteristicsGroups",
      "buyable",
      "merchants",
      "stickers",
      "flapStickers",
      "recommendations",
      "ratings",
      "reviews",
      "breadcrumb",
      "bundlesNumber",
      "specialMentions",
      "otherOffersCount",
      "productCategoryId",
      "documents",
      "deliveryPromisesMetadata",
      "simulatedLoyaltyGain"
    )

    /**
     * Makes one pass over the object's fields, assigning each recognised value to its local. It
     * then checks only the fields whose schema type is non-null, and finally passes every local to
     * the model constructor. If a field appears twice, the later value overwrites the earlier one,
     * because each branch is a plain assignment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment {
      // All locals start as null, so after the loop null means either "never seen" or, for
      // nullable adapters, "sent as JSON null". The required-field checks below cannot tell the
      // two apart, and they do not need to.
      var _elsaviaProductId: String? = null
      var _pimId: String? = null
      var _sapId: String? = null
      var _typology: String? = null
      var _isVirtual: Boolean? = null
      var _isLocked: Boolean? = null
      var _isEligibleBuyback: Boolean? = null
      var _buybackBonus: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.BuybackBonus? =
          null
      var _offerCondition:
          com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OfferCondition? = null
      var _skuId: String? = null
      var _offerId: String? = null
      var _name: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Name? = null
      var _media: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Media? = null
      var _price: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Price? = null
      var _exclusivity: String? = null
      var _tax: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Tax? = null
      var _keyPoint: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.KeyPoint? = null
      var _characteristicsGroups:
          List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.CharacteristicsGroup>? =
          null
      var _buyable: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Buyable? = null
      var _merchants: List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Merchant>? =
          null
      var _stickers: List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Sticker>? =
          null
      var _flapStickers:
          List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.FlapSticker>? = null
      var _recommendations:
          List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Recommendation>? = null
      var _ratings: Double? = null
      var _reviews: Int? = null
      var _breadcrumb:
          List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Breadcrumb>? = null
      var _bundlesNumber: Int? = null
      var _specialMentions:
          List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SpecialMention>? = null
      var _otherOffersCount:
          com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OtherOffersCount? = null
      var _productCategoryId: String? = null
      var _documents: List<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Document>? =
          null
      var _deliveryPromisesMetadata:
          com.elsavia.data.models.graphql.fragment.ProductBaseFragment.DeliveryPromisesMetadata? =
          null
      var _simulatedLoyaltyGain:
          com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SimulatedLoyaltyGain? = null
      // Ends only through the else branch. Any selectName result other than 0 to 32 breaks out,
      // and that is how the end of the object is detected.
      while(true) {
        // Example: for {"pimId":"p1","elsaviaProductId":"e1"} the first call returns 1 and the
        // second returns 0, so field order in the response does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Non-null schema fields use the non-nullable scalar adapters, while optional ones such
          // as sapId on the next line use the Nullable variants and may legitimately stay null.
          0 -> _elsaviaProductId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pimId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sapId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _typology = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isVirtual = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isLocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isEligibleBuyback = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole nested object so that the nested adapter can rewind over
          // it. nullable() lets a JSON null become a Kotlin null without the nested adapter being
          // called at all.
          7 -> _buybackBonus = BuybackBonus.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _offerCondition = OfferCondition.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _skuId = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          // There is no nullable() here because name is required. If it is missing from the JSON,
          // the check after the loop fails, not this call.
          11 -> _name = Name.obj(true).fromJson(reader, customScalarAdapters)
          12 -> _media = Media.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> _price = Price.obj(true).fromJson(reader, customScalarAdapters)
          14 -> _exclusivity = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _tax = Tax.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          16 -> _keyPoint = KeyPoint.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // list() reads a JSON array and applies the element adapter to each entry. An empty
          // array gives an empty list, which is not null and so passes the required check.
          17 -> _characteristicsGroups =
              CharacteristicsGroup.obj(true).list().fromJson(reader,
              customScalarAdapters)
          18 -> _buyable = Buyable.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          19 -> _merchants = Merchant.obj(true).list().fromJson(reader,
              customScalarAdapters)
          20 -> _stickers = Sticker.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // The order list().nullable() means the array itself may be null, but its elements may
          // not. Example: "flapStickers": null stores null, while [null] would go to the element
          // adapter.
          21 -> _flapStickers =
              FlapSticker.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          22 -> _recommendations = Recommendation.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // ratings is the only Double here; reviews and bundlesNumber are read as Int, and all
          // three accept JSON null.
          23 -> _ratings = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          24 -> _reviews = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          25 -> _breadcrumb = Breadcrumb.obj(true).list().fromJson(reader,
              customScalarAdapters)
          26 -> _bundlesNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          27 -> _specialMentions =
              SpecialMention.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          28 -> _otherOffersCount = OtherOffersCount.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          29 -> _productCategoryId =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> _documents = Document.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // This field and the one below sit at the last two indices, 31 and 32, matching the end
          // of RESPONSE_NAMES.
          31 -> _deliveryPromisesMetadata = DeliveryPromisesMetadata.obj(true).nullable().fromJson(
              reader, customScalarAdapters)
          32 -> _simulatedLoyaltyGain = SimulatedLoyaltyGain.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so each failing check stops parsing at the first missing
      // required field, in the order these checks are written. Fields read with Nullable adapters,
      // such as sapId, media or documents, have no check and pass through as null.
      if (_elsaviaProductId == null) {
        missingField(reader, "elsaviaProductId")
      }
      if (_pimId == null) {
        missingField(reader, "pimId")
      }
      if (_typology == null) {
        missingField(reader, "typology")
      }
      if (_isVirtual == null) {
        missingField(reader, "isVirtual")
      }
      // Copied into a val after its check, so the constructor receives a value already known to be
      // non-null. The next few fields instead pass their checked locals directly.
      val isVirtual = _isVirtual
      if (_isLocked == null) {
        missingField(reader, "isLocked")
      }
      val isLocked = _isLocked
      if (_skuId == null) {
        missingField(reader, "skuId")
      }
      if (_offerId == null) {
        missingField(reader, "offerId")
      }
      if (_name == null) {
        missingField(reader, "name")
      }
      if (_price == null) {
        missingField(reader, "price")
      }
      // The list-valued required fields (characteristicsGroups, merchants, stickers,
      // recommendations, breadcrumb) are checked only for presence. Their contents have already
      // been validated by the element adapters during the loop.
      if (_characteristicsGroups == null) {
        missingField(reader, "characteristicsGroups")
      }
      if (_merchants == null) {
        missingField(reader, "merchants")
      }
      if (_stickers == null) {
        missingField(reader, "stickers")
      }
      if (_recommendations == null) {
        missingField(reader, "recommendations")
      }
      if (_breadcrumb == null) {
        missingField(reader, "breadcrumb")
      }
      // Arguments are named, so their order here does not have to follow RESPONSE_NAMES. Optional
      // fields that never appeared are passed as null.
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment(
        elsaviaProductId = _elsaviaProductId,
        pimId = _pimId,
        sapId = _sapId,
        typology = _typology,
        isVirtual = isVirtual,
        isLocked = isLocked,
        isEligibleBuyback = _isEligibleBuyback,
        buybackBonus = _buybackBonus,
        offerCondition = _offerCondition,
        skuId = _skuId,
        offerId = _offerId,
        name = _name,
        media = _media,
        price = _price,
        exclusivity = _exclusivity,
        tax = _tax,
        keyPoint = _keyPoint,
        characteristicsGroups = _characteristicsGroups,
        buyable = _buyable,
        merchants = _merchants,
        stickers = _stickers,
        flapStickers = _flapStickers,
        recommendations = _recommendations,
        ratings = _ratings,
        reviews = _reviews,
        breadcrumb = _breadcrumb,
        bundlesNumber = _bundlesNumber,
        specialMentions = _specialMentions,
        otherOffersCount = _otherOffersCount,
        productCategoryId = _productCategoryId,
        documents = _documents,
        deliveryPromisesMetadata = _deliveryPromisesMetadata,
        simulatedLoyaltyGain = _simulatedLoyaltyGain
      )
    }

    /**
     * Writes each field as a name followed by its value, in the same order as RESPONSE_NAMES.
     * Nullable fields are always written, so a null value produces "field": null rather than being
     * skipped.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment
    ) {
      // The writer expects to be inside an object already, opened by the caller or by an obj()
      // wrapper one level up.
      writer.name("elsaviaProductId")
      StringAdapter.toJson(writer, customScalarAdapters, value.elsaviaProductId)
      writer.name("pimId")
      StringAdapter.toJson(writer, customScalarAdapters, value.pimId)
      writer.name("sapId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sapId)
      writer.name("typology")
      StringAdapter.toJson(writer, customScalarAdapters, value.typology)
      writer.name("isVirtual")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isVirtual)
      writer.name("isLocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
      writer.name("isEligibleBuyback")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleBuyback)
      writer.name("buybackBonus")
      // Each object field is written with the same adapter chain used to read it, so fromJson and
      // toJson stay symmetric. Changing one without the other breaks round-tripping.
      BuybackBonus.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buybackBonus)
      writer.name("offerCondition")
      OfferCondition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.offerCondition)
      writer.name("skuId")
      StringAdapter.toJson(writer, customScalarAdapters, value.skuId)
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("name")
      // Non-nullable adapter: the model's name property is typed non-null, so there is no null
      // branch to write.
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
      KeyPoint.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.keyPoint)
      writer.name("characteristicsGroups")
      // Writes a JSON array with one object per element. An empty list writes [].
      CharacteristicsGroup.obj(true).list().toJson(writer, customScalarAdapters,
          value.characteristicsGroups)
      writer.name("buyable")
      Buyable.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buyable)
      writer.name("merchants")
      Merchant.obj(true).list().toJson(writer, customScalarAdapters,
          value.merchants)
      writer.name("stickers")
      Sticker.obj(true).list().toJson(writer, customScalarAdapters,
          value.stickers)
      writer.name("flapStickers")
      // A null flapStickers list writes JSON null; a non-null list writes each element through
      // FlapSticker.
      FlapSticker.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.flapStickers)
      writer.name("recommendations")
      Recommendation.obj(true).list().toJson(writer, customScalarAdapters,
          value.recommendations)
      writer.name("ratings")
      // Plain numeric scalars go straight to the writer, with no custom scalar mapping involved.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ratings)
      writer.name("reviews")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.reviews)
      writer.name("breadcrumb")
      Breadcrumb.obj(true).list().toJson(writer, customScalarAdapters,
          value.breadcrumb)
      writer.name("bundlesNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bundlesNumber)
      writer.name("specialMentions")
      SpecialMention.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.specialMentions)
      writer.name("otherOffersCount")
      OtherOffersCount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.otherOffersCount)
      writer.name("productCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productCategoryId)
      writer.name("documents")
      // Same nullable-list shape as specialMentions and flapStickers, so either null or an array
      // may be written.
      Document.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.documents)
      writer.name("deliveryPromisesMetadata")
      DeliveryPromisesMetadata.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.deliveryPromisesMetadata)
      writer.name("simulatedLoyaltyGain")
      // Last field written, and the last entry in RESPONSE_NAMES.
      SimulatedLoyaltyGain.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.simulatedLoyaltyGain)
    }
  }

  /**
   * Reads the product name object. It is called by the top-level adapter through Name.obj(true),
   * so the object has been buffered before fromJson runs.
   */
  public object Name : Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Name> {
    /**
     * Only __typename is matched here; the selection loop leaves every other field of the object
     * to the fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Works in two passes over the same buffered object: the first collects __typename, and the
     * second, after rewind, lets ProductNameFragment parse its own fields. This pattern repeats in
     * every nested adapter below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Name {
      var _1_typename: String? = null
      // Ends as soon as selectName returns anything but 0. At that point the reader has moved past
      // the fields it needed.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the current object. Without this step the fragment
      // adapter would start at the end of the object and see no fields. It works because obj(true)
      // buffered the object.
      reader.rewind()
      // Parsed before the __typename check, so a fragment that fails for its own reason reports
      // that error first.
      val productNameFragment = ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.fromJson(reader, customScalarAdapters)
      // __typename is required for every nested object. A response without it fails here even if
      // the fragment parsed cleanly.
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      // The model keeps the raw type name next to the parsed fragment. The fragment is always
      // present, because its adapter is non-nullable.
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Name(
        __typename = _1_typename,
        productNameFragment = productNameFragment
      )
    }

    /**
     * Writes __typename first and then lets the fragment adapter add its fields to the same open
     * object, flattening the two into one JSON object as in the input.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Name
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writer does not open a new object, which keeps its fields at the same level
      // as __typename.
      ProductNameFragmentImpl_ResponseAdapter.ProductNameFragment.toJson(writer, customScalarAdapters, value.productNameFragment)
    }
  }

  /**
   * Same two-pass read as Name. Here the rewound object is handed to ProductConditionFragment, and
   * it is reached only through the nullable offerCondition field.
   */
  public object OfferCondition :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OfferCondition> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OfferCondition {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment adapter re-reads the whole object from its first field, including any
      // __typename it also selects.
      val productConditionFragment = ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader, customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OfferCondition(
        __typename = _1_typename,
        productConditionFragment = productConditionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OfferCondition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer,
          customScalarAdapters, value.productConditionFragment)
    }
  }

  /**
   * Adapter for the optional media object. When media is JSON null the outer nullable() wrapper
   * returns null and this code never runs.
   */
  public object Media : Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Media> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Media {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Everything after __typename in the media object is interpreted by MediaProductFragment.
      val mediaProductFragment =
          MediaProductFragmentImpl_ResponseAdapter.MediaProductFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Media(
        __typename = _1_typename,
        mediaProductFragment = mediaProductFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Media
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MediaProductFragmentImpl_ResponseAdapter.MediaProductFragment.toJson(writer,
          customScalarAdapters, value.mediaProductFragment)
    }
  }

  /**
   * Reads the required price object. Unlike media and tax, it has no nullable() wrapper at the
   * call site.
   */
  public object Price : Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Price {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The price values are parsed by PriceFragment; this adapter holds only the type name and
      // the fragment.
      val priceFragment = PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Price(
        __typename = _1_typename,
        priceFragment = priceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters,
          value.priceFragment)
    }
  }

  /**
   * Reads the optional tax object with the same rewind-and-delegate sequence as Price.
   */
  public object Tax : Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Tax> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Tax {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val taxFragment = TaxFragmentImpl_ResponseAdapter.TaxFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Tax(
        __typename = _1_typename,
        taxFragment = taxFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Tax
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TaxFragmentImpl_ResponseAdapter.TaxFragment.toJson(writer, customScalarAdapters,
          value.taxFragment)
    }
  }

  /**
   * Reads keyPoint, which may be null; the fragment adapter sees the full object after rewind.
   */
  public object KeyPoint :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.KeyPoint> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.KeyPoint {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val keyPointFragment = KeyPointFragmentImpl_ResponseAdapter.KeyPointFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.KeyPoint(
        __typename = _1_typename,
        keyPointFragment = keyPointFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.KeyPoint
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      KeyPointFragmentImpl_ResponseAdapter.KeyPointFragment.toJson(writer, customScalarAdapters,
          value.keyPointFragment)
    }
  }

  /**
   * Element adapter for the characteristicsGroups array. list() calls it once per array entry, and
   * each entry is buffered separately by obj(true).
   */
  public object CharacteristicsGroup :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.CharacteristicsGroup> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.CharacteristicsGroup {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val characteristicsGroupFragment =
          CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.CharacteristicsGroup(
        __typename = _1_typename,
        characteristicsGroupFragment = characteristicsGroupFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.CharacteristicsGroup
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CharacteristicsGroupFragmentImpl_ResponseAdapter.CharacteristicsGroupFragment.toJson(writer,
          customScalarAdapters, value.characteristicsGroupFragment)
    }
  }

  /**
   * Reads the optional buyable object and delegates its fields to BuyableFragment.
   */
  public object Buyable :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Buyable> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Buyable {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val buyableFragment = BuyableFragmentImpl_ResponseAdapter.BuyableFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Buyable(
        __typename = _1_typename,
        buyableFragment = buyableFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Buyable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      BuyableFragmentImpl_ResponseAdapter.BuyableFragment.toJson(writer, customScalarAdapters,
          value.buyableFragment)
    }
  }

  /**
   * Element adapter for the required merchants array. Each merchant's fields come from
   * MerchantOfferFragment.
   */
  public object Merchant :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Merchant> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Merchant {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val merchantOfferFragment =
          MerchantOfferFragmentImpl_ResponseAdapter.MerchantOfferFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Merchant(
        __typename = _1_typename,
        merchantOfferFragment = merchantOfferFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Merchant
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MerchantOfferFragmentImpl_ResponseAdapter.MerchantOfferFragment.toJson(writer,
          customScalarAdapters, value.merchantOfferFragment)
    }
  }

  /**
   * Element adapter for stickers. A list of two stickers runs this fromJson twice, rewinding
   * within each element's own buffer.
   */
  public object Sticker :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Sticker> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Sticker {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val stickerFragment = StickerFragmentImpl_ResponseAdapter.StickerFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Sticker(
        __typename = _1_typename,
        stickerFragment = stickerFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Sticker
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StickerFragmentImpl_ResponseAdapter.StickerFragment.toJson(writer, customScalarAdapters,
          value.stickerFragment)
    }
  }

  /**
   * Element adapter for the nullable flapStickers list. Elements themselves are non-null, so each
   * one must carry __typename.
   */
  public object FlapSticker :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.FlapSticker> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.FlapSticker {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val flapStickerFragment =
          FlapStickerFragmentImpl_ResponseAdapter.FlapStickerFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.FlapSticker(
        __typename = _1_typename,
        flapStickerFragment = flapStickerFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.FlapSticker
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FlapStickerFragmentImpl_ResponseAdapter.FlapStickerFragment.toJson(writer,
          customScalarAdapters, value.flapStickerFragment)
    }
  }

  /**
   * Element adapter for recommendations; each entry is parsed as a ProductRecommendationFragment
   * after its type name is read.
   */
  public object Recommendation :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Recommendation> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Recommendation {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val productRecommendationFragment =
          ProductRecommendationFragmentImpl_ResponseAdapter.ProductRecommendationFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Recommendation(
        __typename = _1_typename,
        productRecommendationFragment = productRecommendationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Recommendation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductRecommendationFragmentImpl_ResponseAdapter.ProductRecommendationFragment.toJson(writer,
          customScalarAdapters, value.productRecommendationFragment)
    }
  }

  /**
   * Element adapter for breadcrumb entries, following the same type-name-then-fragment sequence.
   */
  public object Breadcrumb :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Breadcrumb> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Breadcrumb {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val productBreadcrumbFragment =
          ProductBreadcrumbFragmentImpl_ResponseAdapter.ProductBreadcrumbFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Breadcrumb(
        __typename = _1_typename,
        productBreadcrumbFragment = productBreadcrumbFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Breadcrumb
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductBreadcrumbFragmentImpl_ResponseAdapter.ProductBreadcrumbFragment.toJson(writer,
          customScalarAdapters, value.productBreadcrumbFragment)
    }
  }

  /**
   * Reads the optional otherOffersCount object. It is an object, not an integer, and its contents
   * come from OtherOffersCountFragment.
   */
  public object OtherOffersCount :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OtherOffersCount> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OtherOffersCount {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val otherOffersCountFragment =
          OtherOffersCountFragmentImpl_ResponseAdapter.OtherOffersCountFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OtherOffersCount(
        __typename = _1_typename,
        otherOffersCountFragment = otherOffersCountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.OtherOffersCount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OtherOffersCountFragmentImpl_ResponseAdapter.OtherOffersCountFragment.toJson(writer,
          customScalarAdapters, value.otherOffersCountFragment)
    }
  }

  /**
   * Element adapter for the nullable specialMentions list.
   */
  public object SpecialMention :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SpecialMention> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SpecialMention {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val specialMentionFragment =
          SpecialMentionFragmentImpl_ResponseAdapter.SpecialMentionFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SpecialMention(
        __typename = _1_typename,
        specialMentionFragment = specialMentionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SpecialMention
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SpecialMentionFragmentImpl_ResponseAdapter.SpecialMentionFragment.toJson(writer,
          customScalarAdapters, value.specialMentionFragment)
    }
  }

  /**
   * Element adapter for the nullable documents list; each document's fields are parsed by
   * ProductDocumentFragment.
   */
  public object Document :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Document> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Document {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val productDocumentFragment =
          ProductDocumentFragmentImpl_ResponseAdapter.ProductDocumentFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Document(
        __typename = _1_typename,
        productDocumentFragment = productDocumentFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.Document
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductDocumentFragmentImpl_ResponseAdapter.ProductDocumentFragment.toJson(writer,
          customScalarAdapters, value.productDocumentFragment)
    }
  }

  /**
   * Reads the optional delivery metadata object and delegates it to
   * ProductDeliveryPromisesMetadataFragment.
   */
  public object DeliveryPromisesMetadata :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.DeliveryPromisesMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.DeliveryPromisesMetadata {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val productDeliveryPromisesMetadataFragment =
          ProductDeliveryPromisesMetadataFragmentImpl_ResponseAdapter.ProductDeliveryPromisesMetadataFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.DeliveryPromisesMetadata(
        __typename = _1_typename,
        productDeliveryPromisesMetadataFragment = productDeliveryPromisesMetadataFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.DeliveryPromisesMetadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductDeliveryPromisesMetadataFragmentImpl_ResponseAdapter.ProductDeliveryPromisesMetadataFragment.toJson(writer,
          customScalarAdapters, value.productDeliveryPromisesMetadataFragment)
    }
  }

  /**
   * Reads buybackBonus. Its contents are parsed by the shared AmountFragment adapter, not by one
   * named after this field.
   */
  public object BuybackBonus :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.BuybackBonus> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.BuybackBonus {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The rewound buybackBonus object is interpreted as an amount; nothing here inspects its
      // fields.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.BuybackBonus(
        __typename = _1_typename,
        amountFragment = amountFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.BuybackBonus
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Reads the optional loyalty object. Unlike the other nested adapters, it delegates to
   * SimulatedLoyaltyGainImpl_ResponseAdapter, whose model property shares this field's name.
   */
  public object SimulatedLoyaltyGain :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SimulatedLoyaltyGain> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SimulatedLoyaltyGain {
      var _1_typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _1_typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // This local has the same name as the enclosing object, but it holds the parsed fragment
      // value, not the adapter.
      val simulatedLoyaltyGain =
          SimulatedLoyaltyGainImpl_ResponseAdapter.SimulatedLoyaltyGain.fromJson(reader,
          customScalarAdapters)
      if (_1_typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SimulatedLoyaltyGain(
        __typename = _1_typename,
        simulatedLoyaltyGain = simulatedLoyaltyGain
      )
    }

    /**
     * Writes __typename, then the fragment's fields, into the object that the outer obj() wrapper
     * opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBaseFragment.SimulatedLoyaltyGain
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This is the last write in the file; the nested SimulatedLoyaltyGain adapter writes its own
      // fields without adding braces.
      SimulatedLoyaltyGainImpl_ResponseAdapter.SimulatedLoyaltyGain.toJson(writer,
          customScalarAdapters, value.simulatedLoyaltyGain)
    }
  }
}
