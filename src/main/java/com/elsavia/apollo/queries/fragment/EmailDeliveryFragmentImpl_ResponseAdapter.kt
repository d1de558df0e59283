/*
 * Converts EmailDeliveryFragment and its nested ShippingCost to and from JSON. The outer adapter
 * reads fields in any order and passes shippingCost through a buffered, nullable wrapper. The
 * ShippingCost adapter reads __typename, then rewinds so the AmountFragment adapter can read the
 * same object. Writing mirrors reading, but the caller opens and closes the outer object.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.adapters.BLGLocalDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EmailDeliveryFragmentImpl_ResponseAdapter {
  object EmailDeliveryFragment : Adapter<com.elsavia.apollo.queries.fragment.EmailDeliveryFragment> {
    /**
     * selectName returns a position in this list, and the when branches below match those
     * positions as 0, 1 and 2, so the order matters.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "availabilityStartDate",
      "availabilityEndDate",
      "shippingCost"
    )

    /**
     * Each local stays null until its name is read, so an absent optional field ends up as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EmailDeliveryFragment {
      var availabilityStartDate: BLGLocalDateTime? = null
      var availabilityEndDate: BLGLocalDateTime? = null
      var shippingCost: com.elsavia.apollo.queries.fragment.EmailDeliveryFragment.ShippingCost? =
          null
      // Loops until selectName returns anything other than 0, 1 or 2, which ends reading of this
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availabilityStartDate =
              BLGLocalDateTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> availabilityEndDate = BLGLocalDateTimeAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object so ShippingCost.fromJson can rewind it, and
          // nullable() turns a JSON null into a null shippingCost.
          2 -> shippingCost =
              ShippingCost.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only the start date is required; missingField throws, so the !! below runs only with a
      // value.
      if (availabilityStartDate == null) {
        missingField(reader, "availabilityStartDate")
      }
      return com.elsavia.apollo.queries.fragment.EmailDeliveryFragment(
        availabilityStartDate = availabilityStartDate!!,
        availabilityEndDate = availabilityEndDate,
        shippingCost = shippingCost
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EmailDeliveryFragment
    ) {
      // The caller owns the enclosing object, and every field is written even when its value is
      // null.
      writer.name("availabilityStartDate")
      BLGLocalDateTimeAdapter.toJson(writer, customScalarAdapters, value.availabilityStartDate)
      writer.name("availabilityEndDate")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
          value.availabilityEndDate)
      writer.name("shippingCost")
      ShippingCost.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.shippingCost)
    }
  }

  object ShippingCost : Adapter<com.elsavia.apollo.queries.fragment.EmailDeliveryFragment.ShippingCost> {
    /**
     * Only __typename is listed, because the amount fields are read in the AmountFragment
     * adapter's own pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.EmailDeliveryFragment.ShippingCost {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the AmountFragment adapter also sees fields
      // this loop did not select.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(
          reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.EmailDeliveryFragment.ShippingCost(
        __typename = __typename!!,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.EmailDeliveryFragment.ShippingCost
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The amount fields go into the same JSON object as __typename, not into a nested one.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
