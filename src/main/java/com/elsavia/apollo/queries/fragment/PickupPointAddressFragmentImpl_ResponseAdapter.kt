/*
 * Converts a pickup point address between JSON and its Kotlin model. The outer adapter maps four
 * optional keys by index and passes the nested location object to the Location adapter, wrapped
 * for buffering and nulls. Location reads __typename, rewinds that buffered object and reads it
 * again as a geolocation fragment. Nothing is required at the top level, so an empty object yields
 * a model with every field null.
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

object PickupPointAddressFragmentImpl_ResponseAdapter {
  object PickupPointAddressFragment: Adapter<com.elsavia.apollo.queries.fragment.PickupPointAddressFragment> {
    /**
     * These indices drive the when branches below: 0 addressLocality, 1 location, 2 postalCode, 3
     * streetAddress.
     */
    val RESPONSE_NAMES: List<String> = listOf("addressLocality", "location", "postalCode", "streetAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickupPointAddressFragment {
      var _addressLocality: String? = null
      var _location: com.elsavia.apollo.queries.fragment.PickupPointAddressFragment.Location? = null
      var _postalCode: String? = null
      var _streetAddress: String? = null
      // Keys may come in any order; any selectName result outside 0..3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addressLocality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers location so Location.fromJson can rewind it, and nullable() turns an
          // explicit null location into null without entering that adapter.
          1 -> _location = Location.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField checks run because all four fields are optional, so {} gives an instance
      // with every field null.
      return com.elsavia.apollo.queries.fragment.PickupPointAddressFragment(
        addressLocality = _addressLocality,
        location = _location,
        postalCode = _postalCode,
        streetAddress = _streetAddress
      )
    }

    /**
     * Always writes all four keys in RESPONSE_NAMES order, writing null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PickupPointAddressFragment) {
      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)
      writer.name("location")
      Location.obj(true).nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    }
  }

  object Location: Adapter<com.elsavia.apollo.queries.fragment.PickupPointAddressFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PickupPointAddressFragment.Location {
      var ___typename: String? = null
      // Only __typename is read here; the loop stops on the first selectName result other than 0.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The geolocation fragment reads the same object from its start, which depends on the
      // buffering from the caller's obj(true).
      val geolocationFragment = GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.fromJson(reader, customScalarAdapters)
      // missingField returns Nothing, so ___typename is non-null when it reaches the constructor.
      if (___typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.PickupPointAddressFragment.Location(
        __typename = ___typename,
        geolocationFragment = geolocationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PickupPointAddressFragment.Location) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The caller's obj wrapper opens and closes the object, so the geolocation keys sit beside
      // __typename in one JSON object.
      GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.toJson(writer, customScalarAdapters, value.geolocationFragment)
    }
  }
}
