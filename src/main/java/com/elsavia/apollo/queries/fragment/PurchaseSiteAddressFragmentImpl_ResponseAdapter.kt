/*
 * Reads and writes PurchaseSiteAddressFragment as JSON using Apollo adapters. The outer adapter
 * fills four nullable fields by name and hands the location object to the Location adapter. That
 * adapter reads __typename, rewinds the same object and lets the geolocation fragment adapter read
 * it again from the start. Writing mirrors this, so __typename and the geolocation fragment's
 * fields go into one JSON object rather than a nested one.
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

object PurchaseSiteAddressFragmentImpl_ResponseAdapter {
  object PurchaseSiteAddressFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment> {
    /**
     * Indexes 0 to 3 from selectName follow this order and pick the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("addressLocality", "location", "postalCode", "streetAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment {
      var addressLocality: String? = null
      var location: com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment.Location? = null
      var postalCode: String? = null
      var streetAddress: String? = null
      while (true) {
        // Keys absent from the input leave their field null, so {"postalCode":"12345"} yields a
        // null locality, location and street address.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addressLocality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the location object so Location.fromJson can rewind it, and
          // nullable() turns a JSON null into a null Location.
          1 -> location = Location.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check here, since every field of this fragment accepts null.
      return com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment(
          addressLocality = addressLocality,
          location = location,
          postalCode = postalCode,
          streetAddress = streetAddress
      )
    }

    override  fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment
    ) {
      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)

      writer.name("location")
      // The same wrapper as in fromJson writes null for an absent location and otherwise an object
      // filled by Location.toJson.
      Location.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.location)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    }
  }

  /**
   * Builds the Location part from one JSON object that two readers go through in turn.
   */
  object Location : Adapter<com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment.Location {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The geolocation fragment reads its fields from the start of the same object.
      reader.rewind()
      // The fragment is parsed before the __typename check, so a fragment error is reported ahead
      // of a missing __typename.
      val geolocationFragment = GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.fromJson(reader,
          customScalarAdapters)

      // Unlike the outer fields, __typename is required; missingField does not return, so the
      // value is non-null below.
      if (__typename == null) missingField(reader, "__typename")

      return com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment.Location(
          __typename = __typename,
          geolocationFragment = geolocationFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.apollo.queries.fragment.PurchaseSiteAddressFragment.Location
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written straight into the current object after __typename,
      // matching how fromJson read both from one object.
      GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.toJson(writer, customScalarAdapters,
          value.geolocationFragment)
    }
  }
}
