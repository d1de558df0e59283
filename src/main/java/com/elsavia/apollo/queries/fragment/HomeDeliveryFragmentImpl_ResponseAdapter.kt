/*
 * Converts home delivery data between JSON and HomeDeliveryFragment values. The outer adapter
 * reads fields by name, in any order, into local variables, and hands each field to its own
 * adapter before building the data class. Its toJson writes the same six fields back in a fixed
 * order. ShippingCost and Advantage are nested adapters reached through obj(true).nullable(), so a
 * JSON null becomes a Kotlin null. Each nested adapter reads __typename, then rewinds so that a
 * shared fragment adapter can read the same object again.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.adapters.BLGLocalDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.HomeDeliveryMethod
import com.elsavia.apollo.queries.type.adapter.HomeDeliveryMethod_ResponseAdapter

object HomeDeliveryFragmentImpl_ResponseAdapter {
  object HomeDeliveryFragment : Adapter<com.elsavia.apollo.queries.fragment.HomeDeliveryFragment> {
    /**
     * The position of each name matters: selectName returns the index of the matched name, and the
     * when branches in fromJson rely on 0 for method through 5 for advantage.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "method",
      "availabilityStartDate",
      "availabilityEndDate",
      "shippingCost",
      "isExpress",
      "advantage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.HomeDeliveryFragment {
      // Every field starts as null, so a field absent from the JSON stays null; afterwards only
      // method is checked, because it is the one non-nullable property.
      var method: HomeDeliveryMethod? = null
      var availabilityStartDate: BLGLocalDateTime? = null
      var availabilityEndDate: BLGLocalDateTime? = null
      var shippingCost: com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.ShippingCost? =
          null
      var isExpress: Boolean? = null
      var advantage: com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.Advantage? = null
      // The loop runs until selectName gives an index outside the list. For example, a response
      // that lists advantage and then method yields 5 and then 0, and both are stored whatever
      // their order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> method =
              HomeDeliveryMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> availabilityStartDate =
              BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> availabilityEndDate =
              BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which lets the ShippingCost adapter rewind and
          // read it a second time; nullable() returns null for a JSON null without calling the
          // inner adapter.
          3 -> shippingCost = ShippingCost.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          4 -> isExpress = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> advantage = Advantage.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField fails the parse when method never appeared; the other five properties accept
      // null, so absent or null fields pass through unchanged.
      return com.elsavia.apollo.queries.fragment.HomeDeliveryFragment(
        method = method ?: missingField(reader, "method"),
        availabilityStartDate = availabilityStartDate,
        availabilityEndDate = availabilityEndDate,
        shippingCost = shippingCost,
        isExpress = isExpress,
        advantage = advantage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.HomeDeliveryFragment
    ) {
      // Only names and values are written here; opening and closing the surrounding JSON object is
      // left to the caller.
      writer.name("method")
      HomeDeliveryMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.method)
      writer.name("availabilityStartDate")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
          value.availabilityStartDate)
      writer.name("availabilityEndDate")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
          value.availabilityEndDate)
      writer.name("shippingCost")
      // Null properties are written as JSON null through the nullable wrapper rather than skipped,
      // so all six names always appear in the output.
      ShippingCost.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.shippingCost)
      writer.name("isExpress")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isExpress)
      writer.name("advantage")
      Advantage.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.advantage)
    }
  }

  object ShippingCost : Adapter<com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.ShippingCost> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.ShippingCost {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The selectName loop above has consumed this buffered object, so rewind returns the reader
      // to its start; the AmountFragment adapter then reads the same fields from the beginning.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      // __typename is still required: an object without it fails here even after the amount fields
      // have parsed.
      return com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.ShippingCost(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.ShippingCost
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // AmountFragment's fields are written into the same object right after __typename, mirroring
      // how fromJson read both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Works like ShippingCost, with DeliveryAdvantageFragment as the fragment read after the rewind.
   */
  object Advantage : Adapter<com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.Advantage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.Advantage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val deliveryAdvantageFragment =
          DeliveryAdvantageFragmentImpl_ResponseAdapter.DeliveryAdvantageFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.Advantage(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryAdvantageFragment = deliveryAdvantageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.HomeDeliveryFragment.Advantage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryAdvantageFragmentImpl_ResponseAdapter.DeliveryAdvantageFragment.toJson(writer,
          customScalarAdapters, value.deliveryAdvantageFragment)
    }
  }
}
