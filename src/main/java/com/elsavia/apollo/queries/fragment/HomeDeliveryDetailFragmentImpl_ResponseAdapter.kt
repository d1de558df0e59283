/*
 * Converts home delivery detail JSON to and from its data classes, where the address carries a
 * type name plus a delivery address fragment read from the same JSON object. The outer adapter
 * reads the top-level fields and passes the address object to the Address adapter through
 * obj(true), a buffered wrapper. The buffering is needed because Address reads that object twice:
 * once for __typename and again, after rewind, through the fragment adapter. Required fields are
 * checked after reading and reported through missingField.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter
import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.adapters.BLGLocalDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object HomeDeliveryDetailFragmentImpl_ResponseAdapter {
  object Address : Adapter<com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment.Address> {
    /**
     * Only __typename is listed; every other key of the address belongs to the fragment and is
     * read in the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment.Address {
      var __typename: String? = null
      rootFields@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@rootFields
        }
      }
      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // This call must come after rewind, and it needs the reader buffered by obj(true) in the
      // caller, since the first loop has already moved past the object's keys.
      val deliveryAddressFragment = DeliveryAddressFragmentImpl_ResponseAdapter.DeliveryAddressFragment.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment read, so a missing __typename is reported only once the
      // fragment adapter has finished reading the object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment.Address(
        __typename = __typename,
        deliveryAddressFragment = deliveryAddressFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into one flat object, matching the single
     * object that fromJson reads twice.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment.Address) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryAddressFragmentImpl_ResponseAdapter.DeliveryAddressFragment.toJson(writer, customScalarAdapters, value.deliveryAddressFragment)
    }
  }

  object HomeDeliveryDetailFragment : Adapter<com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment> {
    val RESPONSE_NAMES: List<String> = listOf("address", "carrierName", "deliveryDate",
        "endPlanningSlot", "startPlanningSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment {
      var address: com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment.Address? = null
      var carrierName: String? = null
      var deliveryDate: BLGLocalDate? = null
      var endPlanningSlot: BLGLocalDateTime? = null
      var startPlanningSlot: BLGLocalDateTime? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the address object, and the rewind inside Address.fromJson relies on
          // that buffering to reread it.
          0 -> address = Address.obj(true).fromJson(reader, customScalarAdapters)
          1 -> carrierName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The three date fields go through nullable(), so a JSON null is stored as null; address
          // and carrierName have no such wrapper and are required.
          2 -> deliveryDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> endPlanningSlot = BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> startPlanningSlot = BLGLocalDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"carrierName":"X"} with no address ends up in missingField here, while
      // absent dates simply stay null.
      if (address == null) {
        missingField(reader, "address")
      }
      if (carrierName == null) {
        missingField(reader, "carrierName")
      }
      return com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment(
        address = address,
        carrierName = carrierName,
        deliveryDate = deliveryDate,
        endPlanningSlot = endPlanningSlot,
        startPlanningSlot = startPlanningSlot
      )
    }

    /**
     * Writes every field in a fixed order, wrapping address in obj(true) and the dates in
     * nullable() the same way fromJson does.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.HomeDeliveryDetailFragment) {
      writer.name("address")
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)
      writer.name("carrierName")
      StringAdapter.toJson(writer, customScalarAdapters, value.carrierName)
      writer.name("deliveryDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.deliveryDate)
      writer.name("endPlanningSlot")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.endPlanningSlot)
      writer.name("startPlanningSlot")
      BLGLocalDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startPlanningSlot)
    }
  }
}
