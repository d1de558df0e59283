/*
 * Converts the pickup-point delivery fragment between Apollo JSON readers and writers and its
 * Kotlin data class, in both directions. The outer adapter reads the five selected fields by index
 * and hands the nested shippingCost and advantage objects to the ShippingCost and Advantage
 * adapters. Each nested adapter reads __typename, rewinds the same buffered object and passes it
 * whole to a fragment adapter, so the nested object is read twice. Writing mirrors reading: names
 * are emitted in a fixed order, and fragment fields go into the enclosing object.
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
import com.elsavia.apollo.queries.type.PickupPointDeliveryMethod
import com.elsavia.apollo.queries.type.adapter.PickupPointDeliveryMethod_ResponseAdapter

object PickUpPointDeliveryFragmentImpl_ResponseAdapter {
  object PickUpPointDeliveryFragment : Adapter<com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment> {
    /**
     * Positions here are the indexes that selectName returns, so the when branches in fromJson
     * must keep the same order; for example "shippingCost" is index 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("method", "availabilityStartDate",
        "availabilityEndDate", "shippingCost", "advantage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment {
      // Every field starts as null, so a field absent from the response stays null; only method is
      // checked afterwards.
      var _method: PickupPointDeliveryMethod? = null
      var _availabilityStartDate: BLGLocalDateTime? = null
      var _availabilityEndDate: BLGLocalDateTime? = null
      var _shippingCost: com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.ShippingCost? = null
      var _advantage: com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.Advantage? = null
      // Each pass reads one selected field; a result outside 0..4 breaks out of the loop.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _method = PickupPointDeliveryMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _availabilityStartDate = BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _availabilityEndDate = BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered mode, which lets ShippingCost call
          // rewind() on it; nullable() turns a JSON null into null before the object adapter runs.
          3 -> _shippingCost =
              ShippingCost.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _advantage =
              Advantage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
     // method is the only required field: if it was never read, missingField raises an error
     // naming it instead of building the object.
     return com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment(
        method = _method ?: missingField(reader, "method"),
        availabilityStartDate = _availabilityStartDate,
        availabilityEndDate = _availabilityEndDate,
        shippingCost = _shippingCost,
        advantage = _advantage
      )
    }

    /**
     * Writes every field, null ones included, in RESPONSE_NAMES order; no beginObject or endObject
     * is written here, so the caller must open and close the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment
    ) {
      writer.name("method")
      PickupPointDeliveryMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.method)

      writer.name("availabilityStartDate")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.availabilityStartDate)

      writer.name("availabilityEndDate")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.availabilityEndDate)

      writer.name("shippingCost")
      ShippingCost.obj(true).nullable().toJson(writer, customScalarAdapters, value.shippingCost)

      writer.name("advantage")
      Advantage.obj(true).nullable().toJson(writer, customScalarAdapters, value.advantage)
    }
  }

  object ShippingCost : Adapter<com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.ShippingCost> {
    /**
     * Only __typename is read by name; the amount fields are left to the fragment adapter after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.ShippingCost {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // rewind() moves the reader back to the start of this object, so the fragment adapter sees
      // __typename and every other field again; this depends on the outer adapter reading the
      // object with obj(true).
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.ShippingCost(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.ShippingCost
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name precedes this call, so whatever the fragment adapter writes lands in the
      // same object, next to __typename.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  object Advantage : Adapter<com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.Advantage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.Advantage {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same rewind as in ShippingCost: the advantage object is read again from its start by the
      // delivery advantage fragment adapter.
      reader.rewind()
      val deliveryAdvantageFragment = DeliveryAdvantageFragmentImpl_ResponseAdapter.DeliveryAdvantageFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.Advantage(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryAdvantageFragment = deliveryAdvantageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragment.Advantage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DeliveryAdvantageFragmentImpl_ResponseAdapter.DeliveryAdvantageFragment.toJson(writer, customScalarAdapters, value.deliveryAdvantageFragment)
    }
  }
}
