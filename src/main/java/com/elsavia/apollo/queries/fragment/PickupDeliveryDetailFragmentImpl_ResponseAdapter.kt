/*
 * Converts a pickup-delivery detail between JSON and its Kotlin model in both directions. The
 * top-level adapter walks the object's keys by index into RESPONSE_NAMES. It hands the nested
 * address and opening-hours objects to their own adapters, and fails unless label and
 * pickupAddress are present. Each nested adapter reads __typename, rewinds the same object and
 * reads it a second time through a fragment adapter. That second pass only works because the
 * caller wraps it with obj(true), which buffers the object. Writing mirrors reading key by key.
 */
package com.elsavia.apollo.queries.fragment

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
  object PickupDeliveryDetailFragment: Adapter<com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment> {
    /**
     * The index selectName returns picks the when branch below, so 0 is collectedBy through 3
     * pickupOpeningHours; reordering this list without the branches would put values in the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("collectedBy", "label", "pickupAddress", "pickupOpeningHours")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment {
      var _collectedBy: String? = null
      var _label: String? = null
      var _pickupAddress: com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupAddress? = null
      var _pickupOpeningHours: com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupOpeningHours? = null
      // Keys may arrive in any order and each pass reads one of them; any result outside 0..3 ends
      // the loop. For example {"label":"A","pickupAddress":{...}} sets only _label and
      // _pickupAddress, leaving collectedBy and pickupOpeningHours null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _collectedBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so PickupAddress.fromJson can rewind it; unlike
          // pickupOpeningHours there is no nullable() wrapper, matching the non-null model field.
          2 -> _pickupAddress = PickupAddress.obj(true).fromJson(reader, customScalarAdapters)
          3 -> _pickupOpeningHours = PickupOpeningHours.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so after these two checks the compiler treats _label and
      // _pickupAddress as non-null in the constructor call; collectedBy and pickupOpeningHours may
      // stay null.
      if (_label == null) {
        missingField(reader, "label")
      }
      if (_pickupAddress == null) {
        missingField(reader, "pickupAddress")
      }
      return com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment(
        collectedBy = _collectedBy,
        label = _label,
        pickupAddress = _pickupAddress,
        pickupOpeningHours = _pickupOpeningHours
      )
    }

    /**
     * Emits all four keys in RESPONSE_NAMES order, writing null for absent optional values rather
     * than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment) {
      writer.name("collectedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectedBy)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("pickupAddress")
      PickupAddress.obj(true).toJson(writer, customScalarAdapters, value.pickupAddress)
      writer.name("pickupOpeningHours")
      PickupOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters, value.pickupOpeningHours)
    }
  }

  object PickupAddress: Adapter<com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupAddress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupAddress {
      var ___typename: String? = null
      // Only __typename is taken in this pass; the loop stops on the first selectName result other
      // than 0.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter reads the address fields from the start of the same object, which
      // works only because the caller's obj(true) buffered it.
      val pickupAddressFragment = PickupPointAddressFragmentImpl_ResponseAdapter.PickupPointAddressFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment pass, so a failure inside the fragment adapter surfaces
      // before a missing __typename does.
      if (___typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupAddress(
        __typename = ___typename,
        pickupPointAddressFragment = pickupAddressFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupAddress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object is opened here: the caller's obj wrapper opens and closes it, so __typename and
      // the fragment's keys end up side by side in one JSON object.
      PickupPointAddressFragmentImpl_ResponseAdapter.PickupPointAddressFragment.toJson(writer, customScalarAdapters, value.pickupPointAddressFragment)
    }
  }

  /**
   * Same two-pass read as PickupAddress, with the second pass going through the opening-hours
   * fragment adapter.
   */
  object PickupOpeningHours: Adapter<com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupOpeningHours> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupOpeningHours {
      var ___typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      val openingHoursFragment = OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader, customScalarAdapters)
      if (___typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupOpeningHours(
        __typename = ___typename,
        openingHoursFragment = openingHoursFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PickupDeliveryDetailFragment.PickupOpeningHours) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer, customScalarAdapters, value.openingHoursFragment)
    }
  }
}
