/*
 * Converts the pickup delivery detail fragment between JSON and its Kotlin model. The outer
 * adapter reads four named fields and passes the two nested objects to the PickupOpeningHours and
 * PickupAddress adapters, wrapped with obj(true) so they get a buffered reader. Each nested
 * adapter reads only __typename, rewinds, and then hands the same object to a shared fragment
 * adapter, so one JSON object fills both the typename and the fragment model. On writing, each
 * nested adapter puts the fragment's fields into the same object after __typename.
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

object PickupDeliveryDetailFragmentImpl_ResponseAdapter {
  object PickupDeliveryDetailFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment> {
    /**
     * The order matters because selectName returns an index into this list, and the when branches
     * below match on it; for example, "label" yields 1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "collectedBy",
      "label",
      "pickupOpeningHours",
      "pickupAddress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment {
      var collectedBy: String? = null
      var label: String? = null
      var pickupOpeningHours:
          com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupOpeningHours? = null
      var pickupAddress:
          com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupAddress? = null

      // Keys are read until selectName reports that no listed name remains, so a field that never
      // appears keeps its null start value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> collectedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper accepts a JSON null here, and obj(true) buffers the object so the
          // nested adapter can rewind it.
          2 ->
              pickupOpeningHours =
                  PickupOpeningHours.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> pickupAddress = PickupAddress.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // label and pickupAddress must be present, and missingField throws if either is still null;
      // collectedBy and pickupOpeningHours may stay null.
      return com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment(
        collectedBy = collectedBy,
        label = label ?: missingField(reader, "label"),
        pickupOpeningHours = pickupOpeningHours,
        pickupAddress = pickupAddress ?: missingField(reader, "pickupAddress")
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and no beginObject or endObject is
     * written here, so the enclosing object is opened by the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment,
    ) {
      writer.name("collectedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectedBy)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("pickupOpeningHours")
      // The nullable wrapper writes a JSON null when no opening hours are set.
      PickupOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.pickupOpeningHours)
      writer.name("pickupAddress")
      PickupAddress.obj(true).toJson(writer, customScalarAdapters, value.pickupAddress)
    }
  }

  object PickupOpeningHours :
      Adapter<com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupOpeningHours> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupOpeningHours {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the object lets the fragment adapter read every field, including
      // those the loop above passed over; this relies on the buffered reader that obj(true)
      // supplies.
      reader.rewind()
      val openingHoursFragment = OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupOpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = openingHoursFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupOpeningHours,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields to the object that already holds __typename, so the
      // written JSON keeps the flat shape that fromJson reads.
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer, customScalarAdapters, value.openingHoursFragment)
    }
  }

  object PickupAddress :
      Adapter<com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupAddress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupAddress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same two-pass read as in PickupOpeningHours: the typename comes first, then
      // the whole object is read again for the address fragment.
      reader.rewind()
      val pickUpPointAddressFragment =
          PickUpPointAddressFragmentImpl_ResponseAdapter.PickUpPointAddressFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        pickUpPointAddressFragment = pickUpPointAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PickupDeliveryDetailFragment.PickupAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PickUpPointAddressFragmentImpl_ResponseAdapter.PickUpPointAddressFragment.toJson(writer,
          customScalarAdapters, value.pickUpPointAddressFragment)
    }
  }
}
