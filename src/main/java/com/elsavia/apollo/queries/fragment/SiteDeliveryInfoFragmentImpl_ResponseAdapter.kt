/*
 * Converts the site delivery info fragment between its JSON response object and its Kotlin data
 * class, in both directions. The top-level adapter matches each response key against a name list
 * and keeps each value in a slot by position. It then builds the data class and rejects any
 * required field that is missing. Each of the four nested objects is read by a small adapter that
 * takes `__typename`, rewinds the buffered reader and hands the same object to a shared fragment
 * adapter. Writing follows the same path in reverse, with each nested fragment writing its fields
 * into the same object as its `__typename`.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_VARIABLE",
  "UNUSED_VALUE",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "FunctionName",
  "SpellCheckingInspection"
)

package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SiteDeliveryInfoFragmentImpl_ResponseAdapter {
  /**
   * @nodoc
   */
  public object SiteDeliveryInfoFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment> {
    /**
     * Order matters here. `selectName` returns the position of the matched key in this list, and
     * each `when` branch in `fromJson` relies on that position. Adding or reordering a name means
     * renumbering the branches and the `index_` slots to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "collectedBy",
      "contactPhoneNumber",
      "driveComment",
      "driveOpeningHours",
      "label",
      "siteAddress",
      "siteOpeningHours",
      "specialOpeningHours"
    )

    public override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment {
      // There is one slot per `RESPONSE_NAMES` entry, and each starts as null, so a key absent
      // from the response stays null. Whether null is allowed is only checked when the result is
      // built below.
      var index_0: kotlin.String? = null
      var index_1: kotlin.String? = null
      var index_2: kotlin.String? = null
      var index_3: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.DriveOpeningHours? = null
      var index_4: kotlin.String? = null
      var index_5: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteAddress? = null
      var index_6: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteOpeningHours? = null
      var index_7: kotlin.collections.List<com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour?>? = null
      // Keys are taken in whatever order the response gives them, and a repeated key overwrites
      // the earlier slot value. Any `selectName` result outside 0..7 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> index_0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> index_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> index_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` buffers the nested object so its adapter can rewind and read it a second
          // time. `nullable()` lets a JSON null through as a null field.
          3 -> index_3 = DriveOpeningHours.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // `label` uses the non-null `StringAdapter`, unlike the three strings above, matching
          // the `missingField` check it gets when the result is built.
          4 -> index_4 = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> index_5 = SiteAddress.obj(true).fromJson(reader, customScalarAdapters)
          6 -> index_6 = SiteOpeningHours.obj(true).fromJson(reader, customScalarAdapters)
          // The adapter chain is built inside out: each element may be null, `list()` collects
          // them, and the whole list may be null. For example, `[null, {...}]` yields a two-entry
          // list whose first entry is null.
          7 -> index_7 = SpecialOpeningHour.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The three required fields call `missingField` when their slot is still null, which throws
      // instead of returning an object. For example, a response without `label` fails here even if
      // every other key was read.
      return com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment(
        collectedBy = index_0,
        contactPhoneNumber = index_1,
        driveComment = index_2,
        driveOpeningHours = index_3,
        label = index_4 ?: missingField(reader, "label"),
        siteAddress = index_5 ?: missingField(reader, "siteAddress"),
        siteOpeningHours = index_6 ?: missingField(reader, "siteOpeningHours"),
        specialOpeningHours = index_7
      )
    }

    public override fun `toJson`(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment
    ) {
      // All eight keys are written in a fixed order, optional ones included. A null optional field
      // therefore appears as an explicit JSON null rather than being left out.
      writer.name("collectedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectedBy)
      writer.name("contactPhoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.contactPhoneNumber)
      writer.name("driveComment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driveComment)
      writer.name("driveOpeningHours")
      DriveOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.driveOpeningHours)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("siteAddress")
      SiteAddress.obj(true).toJson(writer, customScalarAdapters, value.siteAddress)
      writer.name("siteOpeningHours")
      SiteOpeningHours.obj(true).toJson(writer, customScalarAdapters,
          value.siteOpeningHours)
      writer.name("specialOpeningHours")
      // This mirrors the reading chain, so the list itself and each element follow the same null
      // rules on the way out as on the way in.
      SpecialOpeningHour.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.specialOpeningHours)
    }
  }

  /**
   * @nodoc
   */
  public object DriveOpeningHours :
      Adapter<com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.DriveOpeningHours> {
    /**
     * Only `__typename` is named here; every other key of this object is left for the opening
     * hours fragment adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.DriveOpeningHours {
      var __typename: kotlin.String? = null
      while (true){
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the reader to the start of the object so the fragment adapter sees every key,
      // including any passed while looking for `__typename`. It depends on the parent reading this
      // object through `obj(true)`.
      reader.rewind()
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.DriveOpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = openingHoursFragment
      )
    }

    public override fun `toJson`(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.DriveOpeningHours
    ) {
      // No object is opened here, so `__typename` and the fragment's fields end up side by side in
      // the one JSON object that the enclosing `obj` adapter writes.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * @nodoc
   */
  public object SiteAddress :
      Adapter<com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteAddress> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteAddress {
      var __typename: kotlin.String? = null
      while (true){
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in `DriveOpeningHours`, here so the purchase site address
      // fragment adapter reads the whole object from its first key.
      reader.rewind()
      val purchaseSiteAddressFragment =
          PurchaseSiteAddressFragmentImpl_ResponseAdapter.PurchaseSiteAddressFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseSiteAddressFragment = purchaseSiteAddressFragment
      )
    }

    public override fun `toJson`(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The address fragment writes its fields right after `__typename`, into the same object, so
      // together they form one flat JSON object.
      PurchaseSiteAddressFragmentImpl_ResponseAdapter.PurchaseSiteAddressFragment.toJson(writer,
          customScalarAdapters, value.purchaseSiteAddressFragment)
    }
  }

  /**
   * @nodoc
   */
  public object SiteOpeningHours :
      Adapter<com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteOpeningHours> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteOpeningHours {
      var __typename: kotlin.String? = null
      while (true){
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the rewind the opening hours fragment adapter reads this object again from its first
      // key; it is the same adapter that reads `driveOpeningHours`.
      reader.rewind()
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteOpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = openingHoursFragment
      )
    }

    public override fun `toJson`(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SiteOpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow `__typename` in the same object, as in the other nested
      // adapters.
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * @nodoc
   */
  public object SpecialOpeningHour :
      Adapter<com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun `fromJson`(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour {
      var __typename: kotlin.String? = null
      while (true){
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each list element goes through this path separately, so every non-null entry of
      // `specialOpeningHours` is rewound and read twice.
      reader.rewind()
      val specialOpeningHoursFragment =
          SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour(
        __typename = __typename ?: missingField(reader, "__typename"),
        specialOpeningHoursFragment = specialOpeningHoursFragment
      )
    }

    public override fun `toJson`(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This is called once per non-null list element by the list adapter in the top-level
      // `toJson`.
      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }
}
