/*
 * Reads and writes SiteGeoFragment data as JSON through three adapters that mirror its nesting.
 * SiteGeoFragment delegates the address key to Address, and Address delegates location to
 * Location. Each fromJson collects keys in any order into nullable locals and ends its loop when
 * the reader returns an index outside its name list. It then builds the object, and because every
 * field at every level is required, a missing key throws through missingField instead of giving a
 * partial result. Each toJson writes keys in name-list order, and obj() wraps each nested level as
 * its own JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SiteGeoFragmentImpl_ResponseAdapter {
  object SiteGeoFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteGeoFragment> {
    /**
     * The index each key gets here is its branch number in fromJson, so reordering this list alone
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "siteId",
      "type",
      "active",
      "address"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteGeoFragment {
      var siteId: String? = null
      var type: String? = null
      var active: Boolean? = null
      var address: com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Address? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // An unbuffered obj() is enough because Address never rewinds; the whole address object
          // is read before the loop moves to the next outer key.
          3 -> address = Address.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, input with siteId, type and active but no address key throws for address,
      // even though the other three were read.
      return com.elsavia.data.models.graphql.fragment.SiteGeoFragment(
        siteId = siteId ?: missingField(reader, "siteId"),
        type = type ?: missingField(reader, "type"),
        active = active ?: missingField(reader, "active"),
        address = address ?: missingField(reader, "address")
      )
    }

    /**
     * Writes the four keys in a fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteGeoFragment) {
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("address")
      Address.obj().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object Address : Adapter<com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
      "postalCode",
      "addressCountry",
      "location"
    )

    /**
     * Follows the outer adapter's pattern: two required strings plus a required nested location
     * object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Address {
      var postalCode: String? = null
      var addressCountry: String? = null
      var location: com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Location? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Address(
        postalCode = postalCode ?: missingField(reader, "postalCode"),
        addressCountry = addressCountry ?: missingField(reader, "addressCountry"),
        location = location ?: missingField(reader, "location")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Address) {
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("addressCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
    }
  }

  object Location : Adapter<com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lon"
    )

    /**
     * For example, {"lon": -2.25, "lat": 1.5} becomes Location(lat = 1.5, lon = -2.25), because
     * keys are matched by name rather than by position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Location {
      var lat: Double? = null
      var lon: Double? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both coordinates are required, so a missing lon throws even when lat was read.
      return com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Location(
        lat = lat ?: missingField(reader, "lat"),
        lon = lon ?: missingField(reader, "lon")
      )
    }

    /**
     * Writes lat before lon, and the enclosing obj() supplies the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SiteGeoFragment.Location) {
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }
}
