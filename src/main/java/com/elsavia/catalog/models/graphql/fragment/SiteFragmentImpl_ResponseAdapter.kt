/*
 * Converts the site part of a GraphQL response between JSON and the SiteFragment model, in both
 * directions. SiteFragment.fromJson walks the site object key by key and hands nested objects to
 * the Address, Location and Information adapters. It hands each opening-hours entry to a wrapper
 * adapter that reads __typename and then rewinds, so that a separate opening-hours or
 * special-opening-hours fragment adapter can read the same object again. The toJson methods write
 * keys in the same order as each RESPONSE_NAMES list and expect the caller to have opened the JSON
 * object already. Each adapter object holds only its constant name list, and the one shared input
 * is customScalarAdapters, which supplies the adapter for the LocalDate scalar.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
/**
 * Holds one adapter per model type, and the adapters refer to each other by simple name:
 * SiteFragment reaches Address through Address.obj(), and Address reaches Location and Information
 * the same way.
 */
object SiteFragmentImpl_ResponseAdapter {
  object SiteFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment> {
    /**
     * A name's position in this list is the index that selectName returns, so the when branches 0
     * to 13 must stay in step with it; inserting a name in the middle would shift every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("siteId", "type", "label", "openingDate",
        "closingDate", "active", "storeWithdrawal", "drive", "reopenDate", "address", "openingHours",
        "specialOpeningHours", "driveOpeningHours", "driveSpecialOpeningHours")

    /**
     * Reads the keys of the current object in whatever order they arrive and fills one nullable
     * local per key. It builds the model once selectName returns an index with no branch. The
     * reader must already be inside the object, which the caller's obj() wrapper provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment {
      // Every local starts as null so that an absent key shows up when the model is built:
      // required keys fail at !!, and optional keys pass through as null.
      var siteId: String? = null
      var type: String? = null
      var label: String? = null
      var openingDate: LocalDate? = null
      var closingDate: LocalDate? = null
      var active: Boolean? = null
      var storeWithdrawal: Boolean? = null
      var drive: Boolean? = null
      var reopenDate: LocalDate? = null
      var address: com.elsavia.catalog.models.graphql.fragment.SiteFragment.Address? = null
      var openingHours: com.elsavia.catalog.models.graphql.fragment.SiteFragment.OpeningHours? = null
      var specialOpeningHours: List<com.elsavia.catalog.models.graphql.fragment.SiteFragment.SpecialOpeningHour?>? =
          null
      var driveOpeningHours:
          com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveOpeningHours? = null
      var driveSpecialOpeningHours:
          List<com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour?>?
          = null
      // The loop ends only through the else branch. If a key appears twice, selectName returns the
      // same index again and the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required strings use StringAdapter, and siteId, type and label must all be present for
          // the build at the end to succeed.
          0 -> siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Dates are a custom scalar, so their adapter is looked up in customScalarAdapters on
          // each read instead of being a built-in one; nullable() returns null for a JSON null
          // without calling that adapter.
          3 -> openingDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> closingDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> storeWithdrawal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> drive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> reopenDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          // Address is required and unbuffered: obj() only opens and closes the nested object
          // around Address.fromJson, and there is no nullable() wrapper to accept a JSON null
          // here.
          9 -> address = Address.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object in memory first, which lets OpeningHours.fromJson
          // call rewind() and read the same object twice.
          10 -> openingHours = OpeningHours.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The adapters compose from the inside out: each element may be null and the list itself
          // may be null. For example, [null, {…}] gives a two-element list whose first entry is
          // null, while a JSON null gives a null list.
          11 -> specialOpeningHours =
              SpecialOpeningHour.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> driveOpeningHours = DriveOpeningHours.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> driveSpecialOpeningHours =
              DriveSpecialOpeningHour.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required key that never appeared leaves its local null, so the matching !! throws a
      // NullPointerException. For example, a response with no label fails here even though every
      // other key was read.
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment(
        siteId = siteId!!,
        type = type!!,
        label = label!!,
        openingDate = openingDate,
        closingDate = closingDate,
        active = active!!,
        storeWithdrawal = storeWithdrawal!!,
        drive = drive!!,
        reopenDate = reopenDate,
        address = address!!,
        openingHours = openingHours,
        specialOpeningHours = specialOpeningHours,
        driveOpeningHours = driveOpeningHours,
        driveSpecialOpeningHours = driveSpecialOpeningHours
      )
    }

    /**
     * Writes name/value pairs into an object the caller has opened. Every field is written, so
     * nullable ones appear as explicit JSON nulls instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment
    ) {
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("openingDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters,
          value.openingDate)
      writer.name("closingDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters,
          value.closingDate)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("storeWithdrawal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.storeWithdrawal)
      writer.name("drive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.drive)
      writer.name("reopenDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters,
          value.reopenDate)
      writer.name("address")
      Address.obj().toJson(writer, customScalarAdapters, value.address)
      writer.name("openingHours")
      // nullable() writes a null openingHours as JSON null; a present value goes through
      // OpeningHours.toJson inside the object that obj(true) opens.
      OpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters, value.openingHours)
      writer.name("specialOpeningHours")
      SpecialOpeningHour.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.specialOpeningHours)
      writer.name("driveOpeningHours")
      DriveOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters, value.driveOpeningHours)
      writer.name("driveSpecialOpeningHours")
      DriveSpecialOpeningHour.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.driveSpecialOpeningHours)
    }
  }

  object Address : Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.Address> {
    /**
     * Indices 0 to 8 map to the when branches below. Only streetAddress, postalCode,
     * addressDepartment, addressCountry and location are required when the model is built.
     */
    val RESPONSE_NAMES: List<String> = listOf("outsideInformation", "streetAddress", "postalCode",
        "addressRegion", "addressLocality", "addressDepartment", "addressCountry", "location",
        "information")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.Address {
      var outsideInformation: String? = null
      var streetAddress: String? = null
      var postalCode: String? = null
      var addressRegion: String? = null
      var addressLocality: String? = null
      var addressDepartment: String? = null
      var addressCountry: String? = null
      var location: com.elsavia.catalog.models.graphql.fragment.SiteFragment.Location? = null
      var information: com.elsavia.catalog.models.graphql.fragment.SiteFragment.Information? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Optional keys use NullableStringAdapter so that a JSON null is kept as null;
          // outsideInformation, addressRegion and addressLocality are the only string fields read
          // this way.
          0 -> outsideInformation = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> streetAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressRegion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> addressDepartment = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> addressCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          // Location is nested unbuffered because its adapter reads straight through and never
          // rewinds.
          7 -> location = Location.obj().fromJson(reader, customScalarAdapters)
          8 -> information = Information.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, an address object without postalCode reaches this point with postalCode null
      // and fails at postalCode!!, while a missing addressRegion simply becomes null.
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.Address(
        outsideInformation = outsideInformation,
        streetAddress = streetAddress!!,
        postalCode = postalCode!!,
        addressRegion = addressRegion,
        addressLocality = addressLocality,
        addressDepartment = addressDepartment!!,
        addressCountry = addressCountry!!,
        location = location!!,
        information = information
      )
    }

    /**
     * Writes the keys in RESPONSE_NAMES order. Nullable strings and a null information are written
     * as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.Address
    ) {
      writer.name("outsideInformation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.outsideInformation)
      writer.name("streetAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("addressRegion")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressRegion)
      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)
      writer.name("addressDepartment")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressDepartment)
      writer.name("addressCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
      writer.name("location")
      Location.obj().toJson(writer, customScalarAdapters, value.location)
      writer.name("information")
      Information.obj().nullable().toJson(writer, customScalarAdapters, value.information)
    }
  }

  object Location : Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.Location> {
    val RESPONSE_NAMES: List<String> = listOf("lat", "lon", "distance")

    /**
     * lat and lon are required doubles and distance is optional; for example, {"lat": 48.8, "lon":
     * 2.3} yields Location(48.8, 2.3, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.Location {
      var lat: Double? = null
      var lon: Double? = null
      var distance: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lon = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.Location(
        lat = lat!!,
        lon = lon!!,
        distance = distance
      )
    }

    /**
     * distance is written even when it is null, so the output always has all three keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.Location
    ) {
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lon")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
      writer.name("distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distance)
    }
  }

  object Information :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.Information> {
    val RESPONSE_NAMES: List<String> = listOf("access", "parking")

    /**
     * Both keys are optional, so an empty object {} reads as Information(null, null), and no !!
     * here can throw for a missing key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.Information {
      var access: String? = null
      var parking: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> access = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> parking = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.Information(
        access = access,
        parking = parking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.Information
    ) {
      writer.name("access")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.access)
      writer.name("parking")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parking)
    }
  }

  object OpeningHours :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.OpeningHours> {
    /**
     * Only __typename is looked up directly; the rest of the object is left to the opening-hours
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes. The first pass scans for __typename until the end of the object, and
     * the check requires it. Then rewind() returns to the start of the same object so that
     * OpeningHoursFragment.fromJson can read its own fields from the beginning. rewind() needs the
     * buffered reader that obj(true) in SiteFragment provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.OpeningHours {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws an IllegalStateException with this message when the object had no __typename.
      check(__typename != null) {
        "__typename was not found"
      }
      // Without this rewind the fragment adapter would start at the end of the object and see none
      // of its keys.
      reader.rewind()
      val openingHoursFragment =
                    com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
              customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.OpeningHours(__typename,
            openingHoursFragment)
    }

    /**
     * Writes __typename, then lets OpeningHoursFragment append its keys to the same object. No
     * begin or end object call happens here, because the enclosing obj(true) owns them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.OpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer, customScalarAdapters, value.openingHoursFragment)
    }
  }

  object SpecialOpeningHour :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.SpecialOpeningHour> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read as OpeningHours, but passes the rewound object to
     * SpecialOpeningHoursFragment. It runs once per non-null list element, since SiteFragment
     * applies list() around nullable obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.SpecialOpeningHour {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // The rewind goes back only to the start of this element's object, not of the whole list,
      // because obj(true) buffers each element on its own.
      reader.rewind()
      val specialOpeningHoursFragment =
          com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
              customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.SpecialOpeningHour(__typename,
            specialOpeningHoursFragment)
    }

    /**
     * Writes __typename, then the special-hours fragment's keys, into the element object that
     * obj(true) has opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.SpecialOpeningHour
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer, customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }

  object DriveOpeningHours :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveOpeningHours> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Has the same shape as OpeningHours and reuses the same OpeningHoursFragment adapter, so
     * driveOpeningHours and openingHours objects are read with the same fields; only the wrapper
     * model type differs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveOpeningHours {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val openingHoursFragment =
          com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
              customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveOpeningHours(__typename,
            openingHoursFragment)
    }

    /**
     * Writes the same layout as OpeningHours.toJson, taking the fragment from a DriveOpeningHours
     * value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveOpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer, customScalarAdapters, value.openingHoursFragment)
    }
  }

  object DriveSpecialOpeningHour :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Pairs with SpecialOpeningHoursFragment just as SpecialOpeningHour does, and is applied to
     * each non-null element of driveSpecialOpeningHours.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A drive special-hours element without __typename stops the whole site read here, because
      // the exception is not caught in list() or in SiteFragment.fromJson.
      check(__typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val specialOpeningHoursFragment =
          com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
              customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour(__typename,
            specialOpeningHoursFragment)
    }

    /**
     * Writes __typename, then the fragment's keys, into the element object opened by obj(true).
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer, customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }
}
