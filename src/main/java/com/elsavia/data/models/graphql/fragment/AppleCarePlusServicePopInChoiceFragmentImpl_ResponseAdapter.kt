/*
 * Converts the pop-in choice fragment between JSON and its data class in both directions for
 * Apollo GraphQL responses. The outer fromJson fills one nullable local per key, in whatever order
 * the keys arrive, and then builds the model, requiring only text. The nested Price adapter reads
 * __typename, rewinds, and passes the same object to the selling-price fragment adapter, so both
 * share one JSON object. The toJson methods write the same keys back, nulls included.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.AppleCarePlusServicePaymentMode
import com.elsavia.data.models.graphql.type.adapter.AppleCarePlusServicePaymentMode_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object AppleCarePlusServicePopInChoiceFragmentImpl_ResponseAdapter {
  object AppleCarePlusServicePopInChoiceFragment : Adapter<com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment> {
    /**
     * Order matters: selectName returns the index of the matched key, and the when branches in
     * fromJson are keyed to these positions, so reordering a name shifts every later branch.
     */
    val RESPONSE_NAMES = listOf(
        "focus",
        "offerId",
        "typology",
        "paymentMode",
        "pimId",
        "price",
        "text",
        "analyticsTrackingId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment {
      var focus: String? = null
      var offerId: String? = null
      var typology: String? = null
      var paymentMode: AppleCarePlusServicePaymentMode? = null
      var pimId: String? = null
      var price: com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment.Price? = null
      var text: String? = null
      var analyticsTrackingId: String? = null
      // Keys may come in any order; for example, {"text":"Hi","focus":"A"} hits branch 6 and then
      // branch 0, leaving the other six fields null. The loop stops once selectName returns
      // anything other than 0 to 7.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> focus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> paymentMode = AppleCarePlusServicePaymentMode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> pimId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the price object so that Price.fromJson can rewind and read it a
          // second time; nullable() turns a JSON null into a null price.
          5 -> price = Price.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // text is the only field read with the non-null StringAdapter, which matches its
          // non-null slot in the model.
          6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> analyticsTrackingId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Of the eight fields only text is required: if it never appeared, missingField raises an
      // error naming it instead of building the model.
      return com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment(
        focus = focus,
        offerId = offerId,
        typology = typology,
        paymentMode = paymentMode,
        pimId = pimId,
        price = price,
        text = text ?: missingField(reader, "text"),
        analyticsTrackingId = analyticsTrackingId
      )
    }

    /**
     * Writes every key, including those whose value is null, into an object the caller has already
     * opened; no beginObject or endObject is emitted here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment
    ) {
      writer.name("focus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.focus)

      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)

      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)

      writer.name("paymentMode")
      AppleCarePlusServicePaymentMode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.paymentMode)

      writer.name("pimId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pimId)

      writer.name("price")
      Price.obj(true).nullable().toJson(writer, customScalarAdapters, value.price)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("analyticsTrackingId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.analyticsTrackingId)
    }
  }

  object Price : Adapter<com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment.Price> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the selling-price adapter see every
      // key, including those the loop above passed over; without the buffering from obj(true) this
      // rewind would not work.
      reader.rewind()
      val sellingPriceFragment = SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment.Price(
        __typename = __typename ?: missingField(reader, "__typename"),
        sellingPriceFragment = sellingPriceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.AppleCarePlusServicePopInChoiceFragment.Price
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's keys under no name of their own, so they land in the same JSON
      // object as __typename rather than in a nested one.
      SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer, customScalarAdapters, value.sellingPriceFragment)
    }
  }
}
