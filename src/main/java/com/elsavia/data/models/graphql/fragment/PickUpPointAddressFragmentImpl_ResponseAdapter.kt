/*
 * Converts a pick-up-point address fragment between Apollo JSON and its model. The outer adapter
 * reads four nullable fields by their position in RESPONSE_NAMES and passes the location object to
 * the Location adapter. That adapter reads __typename, rewinds, and hands the same object to the
 * geolocation fragment's adapter. Writing follows the same path, with the geolocation fields
 * written flat into the location object.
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

public object PickUpPointAddressFragmentImpl_ResponseAdapter {
  public object PickUpPointAddressFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment> {
    /**
     * Indices 0 to 3 of this list are the selectName results matched in fromJson, so reordering
     * the list would assign values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("streetAddress", "postalCode", "addressLocality",
        "location")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment {
      var streetAddress: String? = null
      var postalCode: String? = null
      var addressLocality: String? = null
      var location: com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment.Location? =
          null
      while (true) {
        // Any result outside 0 to 3 ends the loop, and a field that is never seen stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressLocality = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Location.fromJson can rewind within it.
          // nullable() turns a JSON null location into null without calling Location.
          3 -> location = Location.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field here is nullable, so unlike the nested Location there is no missingField
      // check. For example, an object with only postalCode yields that postal code and three
      // nulls.
      return com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment(
        streetAddress = streetAddress,
        postalCode = postalCode,
        addressLocality = addressLocality,
        location = location
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment,
    ) {
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)
      writer.name("location")
      Location.obj(true).nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  public object Location :
      Adapter<com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment.Location> {
    /**
     * Only __typename is read directly, and the geolocation fields come from the second pass after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment.Location {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The inline fragment is read from the same JSON object, so start over.
      reader.rewind()
      val geolocationFragment =
          GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment.Location(
        __typename = __typename ?: missingField(reader, "__typename"),
        geolocationFragment = geolocationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PickUpPointAddressFragment.Location,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the geolocation fields land beside __typename in
      // the same object.
      GeolocationFragmentImpl_ResponseAdapter.GeolocationFragment.toJson(writer, customScalarAdapters,
          value.geolocationFragment)
    }
  }
}
