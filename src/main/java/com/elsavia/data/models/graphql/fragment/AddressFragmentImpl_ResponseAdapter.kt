/*
 * Converts AddressFragment to and from JSON through Apollo adapters. The top-level adapter reads
 * fields by name into local variables, fails on any absent non-null field, then builds the model.
 * Writing emits every field in a fixed order. Location and Information read their __typename,
 * rewind the same JSON object and hand it to the nested fragment adapter, so both see the same
 * fields. That rewind works because the parent calls them through obj(true), which buffers the
 * object first.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object AddressFragmentImpl_ResponseAdapter {
  object AddressFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.AddressFragment> {
    /**
     * Positions in this list are the cases of the when in fromJson, so reordering or inserting
     * names means renumbering those cases.
     */
    val RESPONSE_NAMES: List<String> = listOf("location", "postalCode", "information",
        "addressLocality", "addressDepartment", "addressCountry", "outsideInformation",
        "streetAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AddressFragment {
      // Every field starts as null, so after the loop a null means the key was absent, or, for
      // nullable fields, also an explicit JSON null. A key repeated in the input is overwritten,
      // so the last value wins.
      var location: com.elsavia.data.models.graphql.fragment.AddressFragment.Location? = null

      var postalCode: String? = null

      var information: com.elsavia.data.models.graphql.fragment.AddressFragment.Information? =
          null

      var addressLocality: String? = null

      var addressDepartment: String? = null

      var addressCountry: String? = null

      var outsideInformation: String? = null

      var streetAddress: String? = null

      // selectName returns the position of the next matching name; any result outside 0..7 ends
      // the loop, and only the values collected so far are used.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so that Location.fromJson can rewind and re-read this object for
          // LocationFragment.
          0 -> location = Location.obj(true).fromJson(reader, customScalarAdapters)
          1 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null instead of calling Information, matching the
          // nullable property.
          2 -> information = Information.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> addressDepartment = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> outsideInformation = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> streetAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField does not return normally, which is what allows the non-null arguments below.
      // The checks run in this order, so input lacking both postalCode and streetAddress reports
      // postalCode. Nullable fields are not checked and stay null when absent.
      if (location == null) {
        missingField(reader, "location")
      }

      if (postalCode == null) {
        missingField(reader, "postalCode")
      }

      if (addressDepartment == null) {
        missingField(reader, "addressDepartment")
      }

      if (addressCountry == null) {
        missingField(reader, "addressCountry")
      }

      if (streetAddress == null) {
        missingField(reader, "streetAddress")
      }

      return com.elsavia.data.models.graphql.fragment.AddressFragment(
        location = location,
        postalCode = postalCode,
        information = information,
        addressLocality = addressLocality,
        addressDepartment = addressDepartment,
        addressCountry = addressCountry,
        outsideInformation = outsideInformation,
        streetAddress = streetAddress
      )
    }

    /**
     * Writes only names and values and does not open or close the enclosing object. Every field is
     * written, including null ones.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AddressFragment
    ) {
      writer.name("location")
      Location.obj(true).toJson(writer, customScalarAdapters, value.location)

      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("information")
      // A null information is written as JSON null, not omitted.
      Information.obj(true).nullable().toJson(writer, customScalarAdapters, value.information)

      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)

      writer.name("addressDepartment")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressDepartment)

      writer.name("addressCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)

      writer.name("outsideInformation")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.outsideInformation)

      writer.name("streetAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    }
  }

  object Location : Adapter<com.elsavia.data.models.graphql.fragment.AddressFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AddressFragment.Location {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of this object so the fragment adapter reads all its
      // fields, including __typename. This relies on the buffering done by obj(true).
      reader.rewind()
      val locationFragment = LocationFragmentImpl_ResponseAdapter.LocationFragment.fromJson(reader,
          customScalarAdapters)

      // Checked only after the fragment is parsed, so an error inside LocationFragment surfaces
      // before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.AddressFragment.Location(
        __typename = __typename,
        locationFragment = locationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AddressFragment.Location
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object as __typename, mirroring how fromJson
      // reads both from one object.
      LocationFragmentImpl_ResponseAdapter.LocationFragment.toJson(writer, customScalarAdapters,
          value.locationFragment)
    }
  }

  object Information :
      Adapter<com.elsavia.data.models.graphql.fragment.AddressFragment.Information> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.AddressFragment.Information {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rewind as in Location: AddressInformationFragment re-reads this whole object from its
      // start.
      reader.rewind()
      val addressInformationFragment =
          AddressInformationFragmentImpl_ResponseAdapter.AddressInformationFragment.fromJson(reader,
          customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.AddressFragment.Information(
        __typename = __typename,
        addressInformationFragment = addressInformationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.AddressFragment.Information
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the object that already holds __typename. Through
      // nullable(), this runs only for a non-null information.
      AddressInformationFragmentImpl_ResponseAdapter.AddressInformationFragment.toJson(writer,
          customScalarAdapters, value.addressInformationFragment)
    }
  }
}
