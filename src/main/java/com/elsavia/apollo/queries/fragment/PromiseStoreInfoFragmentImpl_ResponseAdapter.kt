/*
 * Converts PromiseStoreInfoFragment objects to and from JSON using Apollo's streaming JsonReader
 * and JsonWriter. The top-level adapter reads six named fields in any order and hands the address,
 * coordinates and opening-schedule objects to their nested adapters, each wrapped in obj(true).
 * Each nested adapter reads only __typename, then rewinds and passes the same JSON object to
 * another fragment's adapter, so one object fills two properties. Writing emits fields in a fixed
 * order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PromiseStoreInfoFragmentImpl_ResponseAdapter {

  /**
   * Builds an Address from two reads of one JSON object: its own __typename, then every field of
   * StoreAddressFragment.
   */
  object Address : Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Address> {
    /**
     * selectName returns an index into this list, so 0 means __typename, and any other result ends
     * the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Address {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this object, so the fragment adapter also
      // sees fields the loop did not consume. This needs the buffering that obj(true) gives the
      // caller's reader; without the rewind, the fragment adapter would start where the loop
      // stopped.
      reader.rewind()
      val storeAddressFragment = StoreAddressFragmentImpl_ResponseAdapter.StoreAddressFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes missingField throw, so no Address is built without it.
      return com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Address(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeAddressFragment = storeAddressFragment
      )
    }

    /**
     * No beginObject or endObject appears here, so __typename and the fragment's fields all go
     * flat into the object the caller has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Address) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreAddressFragmentImpl_ResponseAdapter.StoreAddressFragment.toJson(writer, customScalarAdapters, value.storeAddressFragment)
    }
  }

  /**
   * Follows the same pattern as Address: it reads __typename, rewinds, and passes the whole object
   * to StoreCoordinatesFragment.
   */
  object Coordinates : Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Coordinates> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Coordinates {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val storeCoordinatesFragment = StoreCoordinatesFragmentImpl_ResponseAdapter.StoreCoordinatesFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Coordinates(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeCoordinatesFragment = storeCoordinatesFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Coordinates) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreCoordinatesFragmentImpl_ResponseAdapter.StoreCoordinatesFragment.toJson(writer, customScalarAdapters, value.storeCoordinatesFragment)
    }
  }

  /**
   * Follows the same pattern as Address, with StoreOpeningScheduleFragment filling the second
   * property.
   */
  object OpeningSchedule : Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.OpeningSchedule> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.OpeningSchedule {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val storeOpeningScheduleFragment = StoreOpeningScheduleFragmentImpl_ResponseAdapter.StoreOpeningScheduleFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.OpeningSchedule(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeOpeningScheduleFragment = storeOpeningScheduleFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.OpeningSchedule) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreOpeningScheduleFragmentImpl_ResponseAdapter.StoreOpeningScheduleFragment.toJson(writer, customScalarAdapters, value.storeOpeningScheduleFragment)
    }
  }

  object PromiseStoreInfoFragment : Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment> {
    /**
     * The list order fixes the indexes in the when below. For example, "id" is index 3, so
     * reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("address","coordinates","distanceKm","id","name","openingSchedule")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment {
      var address: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Address? = null
      var coordinates: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.Coordinates? = null
      var distanceKm: Double? = null
      var id: String? = null
      var name: String? = null
      var openingSchedule: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment.OpeningSchedule? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets Address.fromJson rewind within it.
          0 -> address = Address.obj(true).fromJson(reader, customScalarAdapters)
          1 -> coordinates = Coordinates.obj(true).fromJson(reader, customScalarAdapters)
          // This is the only nullable field. A JSON null, or an absent key, leaves distanceKm
          // null.
          2 -> distanceKm = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> openingSchedule = OpeningSchedule.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required field makes missingField throw. distanceKm is the exception and passes
      // through even when null.
      return com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment(
        address = address ?: missingField(reader, "address"),
        coordinates = coordinates ?: missingField(reader, "coordinates"),
        distanceKm = distanceKm,
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        openingSchedule = openingSchedule ?: missingField(reader, "openingSchedule")
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and a null distanceKm is written
     * through NullableDoubleAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromiseStoreInfoFragment) {
      writer.name("address")
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)
      writer.name("coordinates")
      Coordinates.obj(true).toJson(writer, customScalarAdapters, value.coordinates)
      writer.name("distanceKm")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceKm)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("openingSchedule")
      OpeningSchedule.obj(true).toJson(writer, customScalarAdapters, value.openingSchedule)
    }
  }
}
