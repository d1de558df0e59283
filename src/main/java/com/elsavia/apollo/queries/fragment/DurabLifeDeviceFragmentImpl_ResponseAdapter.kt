/*
 * Converts the JSON for a device fragment to a DurabLifeDeviceFragment and back, using Apollo's
 * JsonReader and JsonWriter. The top adapter reads each field by its position in RESPONSE_NAMES,
 * fails on missing required fields, and hands the nested warranty and supportCase objects to the
 * Warranty and SupportCase adapters. Those two adapters first read __typename, then rewind the
 * buffered object so that another fragment's adapter reads the same object again. One JSON object
 * therefore yields both the type name and the nested fragment. Writing follows the same field
 * order and nesting in reverse.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DurabLifeDeviceFragmentImpl_ResponseAdapter {
  object DurabLifeDeviceFragment : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment> {
    /**
     * The index of each name here is the number matched in fromJson's when, so reordering or
     * inserting a name without renumbering those branches would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reference", "saleId", "saleLineItemId", "name",
        "imgUrl", "brand", "buyingDate", "warranty", "supportCase")

    /**
     * Fields are gathered into nullable locals in whatever order the JSON gives them, and a
     * repeated key keeps its last value. The loop ends once selectName returns an index outside
     * this list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment {
      var reference: String? = null
      var saleId: String? = null
      var saleLineItemId: String? = null
      var name: String? = null
      var imgUrl: String? = null
      var brand: String? = null
      var buyingDate: BLGOffsetDateTime? = null
      var warranty: com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.Warranty? = null
      var supportCase: com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.SupportCase? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reference = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> saleId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> saleLineItemId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // imgUrl uses the nullable adapter and has no missing check below, so an absent key and
          // a JSON null both leave it null.
          4 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          // buyingDate is a custom scalar, decoded by BLGOffsetDateTimeAdapter rather than by a
          // built-in adapter.
          6 -> buyingDate = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Warranty.fromJson can rewind over it, and
          // nullable() passes a JSON null through as null. Neither warranty nor supportCase is
          // checked below, so both are optional.
          7 -> warranty = Warranty.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
          8 -> supportCase = SupportCase.obj(true).nullable()
            .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing by throwing, so after these checks the required locals are
      // smart-cast to non-null. When several fields are absent, the first one in this order is the
      // one reported.
      if (reference == null) {
        missingField(reader, "reference")
      }
      if (saleId == null) {
        missingField(reader, "saleId")
      }
      if (saleLineItemId == null) {
        missingField(reader, "saleLineItemId")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (brand == null) {
        missingField(reader, "brand")
      }
      if (buyingDate == null) {
        missingField(reader, "buyingDate")
      }
      return com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment(
        reference = reference,
        saleId = saleId,
        saleLineItemId = saleLineItemId,
        name = name,
        imgUrl = imgUrl,
        brand = brand,
        buyingDate = buyingDate,
        warranty = warranty,
        supportCase = supportCase
      )
    }

    /**
     * Writes only name/value pairs, in RESPONSE_NAMES order. Opening and closing the surrounding
     * object is left to the caller, just as the obj() wrapper does for the nested objects below.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment,
    ) {
      writer.name("reference")
      StringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("saleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
      writer.name("saleLineItemId")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleLineItemId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("buyingDate")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.buyingDate)
      writer.name("warranty")
      // Uses the same wrapper as fromJson, so a null warranty is written as JSON null and a
      // present one gets its own braces.
      Warranty.obj(true).nullable().toJson(writer, customScalarAdapters, value.warranty)
      writer.name("supportCase")
      SupportCase.obj(true).nullable().toJson(writer, customScalarAdapters, value.supportCase)
    }
  }

  /**
   * Holds the type name together with the fields of DurabLifeSupportCaseFragment, both read from
   * one JSON object.
   */
  object SupportCase : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.SupportCase> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.SupportCase {
      var __typename: String? = null
      while (true) {
        // Only __typename is taken in this first pass. The fragment's own fields are read in the
        // second pass after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object, which works only because the caller
      // buffered it with obj(true). The fragment adapter then reads the same keys from the
      // beginning.
      reader.rewind()
      val durabLifeSupportCaseFragment = DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment parse, so an error inside the fragment is raised before
      // a missing type name would be.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.SupportCase(
        __typename = __typename,
        durabLifeSupportCaseFragment = durabLifeSupportCaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.SupportCase,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's pairs are written into the same object after __typename, merging the two
      // back into the single JSON object they were read from.
      DurabLifeSupportCaseFragmentImpl_ResponseAdapter.DurabLifeSupportCaseFragment.toJson(writer,
          customScalarAdapters, value.durabLifeSupportCaseFragment)
    }
  }

  /**
   * Mirrors SupportCase, with DeviceWarrantyFragment as the nested fragment.
   */
  object Warranty : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.Warranty> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.Warranty {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in SupportCase, and it depends in the same way on the buffering from
      // obj(true).
      reader.rewind()
      val deviceWarrantyFragment = DeviceWarrantyFragmentImpl_ResponseAdapter.DeviceWarrantyFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.Warranty(
        __typename = __typename,
        deviceWarrantyFragment = deviceWarrantyFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DurabLifeDeviceFragment.Warranty,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DeviceWarrantyFragmentImpl_ResponseAdapter.DeviceWarrantyFragment.toJson(writer,
          customScalarAdapters, value.deviceWarrantyFragment)
    }
  }
}
