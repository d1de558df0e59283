/*
 * Converts the MerchantOfferFragment GraphQL model to and from JSON for the Apollo runtime. Scalar
 * fields are read by name into local variables. Each of the five nested objects goes through its
 * own adapter, which reads `__typename`, rewinds, and passes the same JSON object to a shared
 * fragment adapter. Required fields are checked only after the whole object has been read.
 * `toJson` writes the same fields back in a fixed order, and each nested adapter writes its
 * fragment's fields into the object it is already writing.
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
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Holds one adapter object for the fragment itself and one for each nested selection. The nested
 * adapters are referenced only through `obj(true)` in the top-level adapter.
 */
object MerchantOfferFragmentImpl_ResponseAdapter {
  /**
   * Stateless singleton, so one instance serves every parse and write.
   */
  object MerchantOfferFragment : Adapter<com.elsavia.data.models.graphql.fragment.MerchantOfferFragment> {
    /**
     * The position of each name is the index that `selectName` returns and that `fromJson` matches
     * on. Reordering, adding or removing a name without updating the `when` branches would send
     * values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("offerId", "merchantLabel", "merchantSlug",
        "isMarketPlace", "isB2L", "warranty", "isEligibleBuyback", "merchantGrade", "offerCompliance",
        "offerCondition", "offerPrice", "offerTax", "buyable")

    /**
     * Expects the reader to be inside the offer's JSON object already; none is opened or closed
     * here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MerchantOfferFragment {
      // All locals start as null, so a field absent from the response stays null. Required fields
      // are only checked when the object is built at the end.
      var offerId: String? = null
      var merchantLabel: String? = null
      var merchantSlug: String? = null
      var isMarketPlace: Boolean? = null
      var isB2L: Boolean? = null
      var warranty: Int? = null
      var isEligibleBuyback: Boolean? = null
      var merchantGrade: Double? = null
      var offerCompliance:
          com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCompliance? = null
      var offerCondition:
          com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCondition? = null
      var offerPrice: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferPrice? =
          null
      var offerTax: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferTax? =
          null
      var buyable: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.Buyable? = null
      // Each pass reads one field. Fields may arrive in any order, and a name seen twice keeps its
      // last value.
      while (true) {
        // Any result other than 0 to 12 means no further listed name was found in this object, and
        // the loop exits.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> merchantLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> merchantSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isMarketPlace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isB2L = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> warranty = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> isEligibleBuyback = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> merchantGrade = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` reads the nested object with buffering, which lets the nested adapter
          // rewind over it. `nullable()` turns a JSON null into a Kotlin null.
          8 -> offerCompliance =
              OfferCompliance.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> offerCondition =
              OfferCondition.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // No `nullable()` wrapper here, unlike the other nested objects, because `offerPrice` is
          // a required field of the model.
          10 -> offerPrice = OfferPrice.obj(true).fromJson(reader, customScalarAdapters)
          11 -> offerTax = OfferTax.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          12 -> buyable = Buyable.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // `missingField` throws instead of returning, so five fields are required: `offerId`,
      // `merchantLabel`, `isMarketPlace`, `isB2L` and `offerPrice`. For example, a response
      // without `isB2L` fails here even if every other field parsed. An absent `warranty` simply
      // becomes null.
      return com.elsavia.data.models.graphql.fragment.MerchantOfferFragment(
      	offerId = offerId ?: missingField(reader, "offerId"),
      	merchantLabel = merchantLabel ?: missingField(reader, "merchantLabel"),
      	merchantSlug = merchantSlug,
      	isMarketPlace = isMarketPlace ?: missingField(reader, "isMarketPlace"),
      	isB2L = isB2L ?: missingField(reader, "isB2L"),
      	warranty = warranty,
      	isEligibleBuyback = isEligibleBuyback,
      	merchantGrade = merchantGrade,
      	offerCompliance = offerCompliance,
      	offerCondition = offerCondition,
      	offerPrice = offerPrice ?: missingField(reader, "offerPrice"),
      	offerTax = offerTax,
      	buyable = buyable
      )
    }

    /**
     * Writes name/value pairs only. The caller must open and close the surrounding object, as
     * `obj` does for the nested adapters here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment
    ) {
      // Field order here matches `RESPONSE_NAMES`, although `fromJson` does not depend on the
      // order of the input.
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("merchantLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.merchantLabel)

      writer.name("merchantSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.merchantSlug)

      writer.name("isMarketPlace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMarketPlace)

      writer.name("isB2L")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isB2L)

      writer.name("warranty")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.warranty)

      writer.name("isEligibleBuyback")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleBuyback)

      writer.name("merchantGrade")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.merchantGrade)

      // A null value passes through the same `nullable()` wrapper and is written as JSON null.
      writer.name("offerCompliance")
      OfferCompliance.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.offerCompliance)

      writer.name("offerCondition")
      OfferCondition.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.offerCondition)

      // `value.offerPrice` is non-null in the model, so no `nullable()` wrapper is needed.
      writer.name("offerPrice")
      OfferPrice.obj(true).toJson(writer, customScalarAdapters, value.offerPrice)

      writer.name("offerTax")
      OfferTax.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.offerTax)

      writer.name("buyable")
      Buyable.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buyable)
    }
  }

  /**
   * The same pattern repeats in all five nested adapters: read `__typename`, rewind, then delegate
   * the whole object to the matching fragment adapter.
   */
  object Buyable : Adapter<com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.Buyable> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.Buyable {
      // Only `__typename` is selected in this first pass. `selectName` does not return an index
      // for the fragment's own fields.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object, so `BuyableFragment` sees every field,
      // `__typename` included. Without it, that adapter would start at the object's end. This only
      // works because `MerchantOfferFragment` wraps this adapter with `obj(true)`.
      reader.rewind()
      val buyableFragment =
        BuyableFragmentImpl_ResponseAdapter.BuyableFragment.fromJson(reader, customScalarAdapters)
      // The type name is required even though the fragment parse above has already succeeded.
      return com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.Buyable(
      	__typename = __typename ?: missingField(reader, "__typename"),
      	buyableFragment = buyableFragment
      )
    }

    /**
     * The fragment's fields are written after `__typename` into the same JSON object, not under a
     * nested key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.Buyable
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This mirrors the rewind in `fromJson`: the fragment writes its fields flat beside
      // `__typename`, so reading them back sees one merged object.
      BuyableFragmentImpl_ResponseAdapter.BuyableFragment.toJson(writer, customScalarAdapters,
          value.buyableFragment)
    }
  }

  /**
   * Follows the `Buyable` adapter step for step, with the compliance fragment as the delegate.
   */
  object OfferCompliance : Adapter<com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCompliance> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCompliance {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Lets `OfferComplianceFragment` read the whole object from its first field, after
      // `__typename` has been taken in the first pass.
      reader.rewind()
      val offerComplianceFragment =
        OfferComplianceFragmentImpl_ResponseAdapter.OfferComplianceFragment.fromJson(reader,
            customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCompliance(
      	__typename = __typename ?: missingField(reader, "__typename"),
      	offerComplianceFragment = offerComplianceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCompliance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OfferComplianceFragmentImpl_ResponseAdapter.OfferComplianceFragment.toJson(writer,
          customScalarAdapters, value.offerComplianceFragment)
    }
  }

  /**
   * Follows the `Buyable` adapter step for step. The delegate is `ProductConditionFragment`, so
   * the model property name differs from the field name `offerCondition`.
   */
  object OfferCondition : Adapter<com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCondition> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCondition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered object so that the condition fragment reads it from the start.
      reader.rewind()
      val productConditionFragment =
        ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader,
            customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCondition(
      	__typename = __typename ?: missingField(reader, "__typename"),
      	productConditionFragment = productConditionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferCondition
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer,
          customScalarAdapters, value.productConditionFragment)
    }
  }

  /**
   * Follows the `Buyable` adapter step for step, with `PriceFragment` as the delegate. Unlike its
   * siblings, the parent calls it without a null wrapper.
   */
  object OfferPrice : Adapter<com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferPrice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferPrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: for `{"__typename":"Price", …}` the loop stores "Price". The rewind then lets
      // `PriceFragment` read the same object, `__typename` included, from the start.
      reader.rewind()
      val priceFragment =
        PriceFragmentImpl_ResponseAdapter.PriceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferPrice(
      	__typename = __typename ?: missingField(reader, "__typename"),
      	priceFragment = priceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferPrice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriceFragmentImpl_ResponseAdapter.PriceFragment.toJson(writer, customScalarAdapters,
          value.priceFragment)
    }
  }

  /**
   * Follows the `Buyable` adapter step for step, with `TaxFragment` as the delegate.
   */
  object OfferTax : Adapter<com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferTax> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferTax {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered object so that the tax fragment reads it from the start.
      reader.rewind()
      val taxFragment =
        TaxFragmentImpl_ResponseAdapter.TaxFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferTax(
      	__typename = __typename ?: missingField(reader, "__typename"),
      	taxFragment = taxFragment
      )
    }

    /**
     * Writes `__typename` and then the tax fragment's fields into the one object opened by the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.MerchantOfferFragment.OfferTax
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in the other nested adapters, the fragment's fields are merged into the current object
      // rather than placed under a separate key.
      TaxFragmentImpl_ResponseAdapter.TaxFragment.toJson(writer, customScalarAdapters,
          value.taxFragment)
    }
  }
}
