/*
 * Converts the sites query response between JSON and nested data classes: Data holds a list of
 * FindAllSite, each site has an Address, and each address has a Location with two coordinates.
 * Reading descends Data → FindAllSite → Address → Location, and each level collects its fields by
 * name before building its object. Writing walks the same chain and emits keys in the order of
 * each RESPONSE_NAMES list. Every field is required, so a missing key at any depth stops the whole
 * parse.
 */
@file:Suppress(
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "CAST_NEVER_SUCCEEDS",
  "REDUNDANT_PROJECTION",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "RedundantVisibilityModifier"
)

package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.LoadSitesCoordinatesQuery

object LoadSitesCoordinatesQuery_ResponseAdapter {
  object Data: Adapter<LoadSitesCoordinatesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "findAllSites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSitesCoordinatesQuery.Data {
      var _findAllSites: List<LoadSitesCoordinatesQuery.FindAllSite>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the obj()-wrapped site adapter to each element;
          // an empty array gives an empty list, which passes the !! check below.
          0 -> _findAllSites = LoadSitesCoordinatesQuery_ResponseAdapter.FindAllSite.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoadSitesCoordinatesQuery.Data(
        findAllSites = _findAllSites!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoadSitesCoordinatesQuery.Data
    ) {
      writer.name("findAllSites")
      LoadSitesCoordinatesQuery_ResponseAdapter.FindAllSite.obj().list().toJson(writer, customScalarAdapters, value.findAllSites)
    }
  }

  object FindAllSite: Adapter<LoadSitesCoordinatesQuery.FindAllSite> {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering or
     * inserting a name means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "siteId",
        "label",
        "type",
        "active",
        "address"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSitesCoordinatesQuery.FindAllSite {
      var _siteId: String? = null
      var _label: String? = null
      var _type: String? = null
      var _active: Boolean? = null
      var _address: LoadSitesCoordinatesQuery.Address? = null
      loop@ while (true) {
        // Example: for the key "active" selectName returns 3, so the value is read as a Boolean
        // into _active; for "address" it returns 4, and Address parses the nested object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _address = LoadSitesCoordinatesQuery_ResponseAdapter.Address.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws a NullPointerException if its key never appeared, so one absent field such
      // as "label" fails this site and, with it, the enclosing list.
      return LoadSitesCoordinatesQuery.FindAllSite(
        siteId = _siteId!!,
        label = _label!!,
        type = _type!!,
        active = _active!!,
        address = _address!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoadSitesCoordinatesQuery.FindAllSite
    ) {
      // Keys are written in the order of RESPONSE_NAMES, whatever order fromJson received them in.
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("address")
      // Nested objects are written through obj(), which emits the braces around the Address
      // fields.
      LoadSitesCoordinatesQuery_ResponseAdapter.Address.obj().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object Address: Adapter<LoadSitesCoordinatesQuery.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
        "postalCode",
        "addressCountry",
        "location"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSitesCoordinatesQuery.Address {
      var _postalCode: String? = null
      var _addressCountry: String? = null
      var _location: LoadSitesCoordinatesQuery.Location? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          // The location object is parsed completely before the loop continues, so keys that
          // follow it in the address are still matched.
          2 -> _location = LoadSitesCoordinatesQuery_ResponseAdapter.Location.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoadSitesCoordinatesQuery.Address(
        postalCode = _postalCode!!,
        addressCountry = _addressCountry!!,
        location = _location!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoadSitesCoordinatesQuery.Address
    ) {
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("addressCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
      writer.name("location")
      LoadSitesCoordinatesQuery_ResponseAdapter.Location.obj().toJson(writer, customScalarAdapters, value.location)
    }
  }

  object Location: Adapter<LoadSitesCoordinatesQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
        "lat",
        "lon"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadSitesCoordinatesQuery.Location {
      var _lat: Double? = null
      var _lon: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both coordinates go through DoubleAdapter; for example {"lat": 45.5, "lon": -73.6}
          // gives Location(lat = 45.5, lon = -73.6), and if either key is missing its !! below
          // throws.
          0 -> _lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lon = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LoadSitesCoordinatesQuery.Location(
        lat = _lat!!,
        lon = _lon!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LoadSitesCoordinatesQuery.Location
    ) {
      // Values are written back as doubles, with lat always before lon.
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }
}
