/*
 * Converts a site delivery info GraphQL fragment between JSON and its Kotlin model, in both
 * directions, using Apollo's Adapter interface. The outer SiteDeliveryInfoFragment adapter reads
 * the eight top-level keys and hands each nested object to one of the four nested adapters below,
 * wrapped with obj(true). Each nested adapter reads __typename, rewinds the reader and parses the
 * same object again through another fragment's adapter. The buffering that obj(true) gives is what
 * lets rewind replay the object. On output, each nested adapter writes __typename and then lets
 * the fragment adapter add its own keys to that same object.
 */
package com.elsavia.data.models.graphql.fragment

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

/**
 * Groups the adapters for the fragment and its four nested selections, with no state of its own.
 */
public object SiteDeliveryInfoFragmentImpl_ResponseAdapter {
  public object SiteDeliveryInfoFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment> {
    /**
     * The position of each name is the index that selectName returns and that fromJson's when
     * branches on, so reordering this list would route values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("collectedBy", "contactPhoneNumber",
        "driveComment", "driveOpeningHours", "label", "siteOpeningHours", "siteAddress",
        "specialOpeningHours")

    /**
     * Holds each key's value in a local variable as it arrives, so keys may come in any order.
     * Optional keys that never appear stay null. The required label, siteOpeningHours and
     * siteAddress are checked only after the whole object has been read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment {
      var _collectedBy: String? = null
      var _contactPhoneNumber: String? = null
      var _driveComment: String? = null
      var _driveOpeningHours: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.DriveOpeningHours? = null
      var _label: String? = null
      var _siteOpeningHours: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteOpeningHours? = null
      var _siteAddress: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteAddress? = null
      var _specialOpeningHours: List<com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour?>? = null
      // The loop runs until selectName returns an index with no branch here, which ends the read
      // of this object's listed keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _collectedBy = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _contactPhoneNumber = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _driveComment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // driveOpeningHours is wrapped in nullable(), so a JSON null is accepted and stored as
          // null, whereas siteOpeningHours and siteAddress below have no such wrapper.
          3 -> _driveOpeningHours = DriveOpeningHours.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _siteOpeningHours = SiteOpeningHours.obj(
              true).fromJson(reader, customScalarAdapters)
          6 -> _siteAddress = SiteAddress.obj(true).fromJson(reader, customScalarAdapters)
          // Two nullable layers apply here: the whole array may be null, and so may each element.
          // So [null, {...}] yields a two-element list whose first entry is null.
          7 -> _specialOpeningHours =
            SpecialOpeningHour.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required key that was absent reaches missingField here, which fails the parse and names
      // the key, rather than building a model with a null in a non-null field.
      return com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment(
        collectedBy = _collectedBy,
        contactPhoneNumber = _contactPhoneNumber,
        driveComment = _driveComment,
        driveOpeningHours = _driveOpeningHours,
        label = _label ?: missingField(reader, "label"),
        siteOpeningHours = _siteOpeningHours ?: missingField(reader, "siteOpeningHours"),
        siteAddress = _siteAddress ?: missingField(reader, "siteAddress"),
        specialOpeningHours = _specialOpeningHours
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, including those whose value is null. The
     * nested objects use the same obj(true) and nullable() wrappers as fromJson, so the output has
     * the same shape as the input.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment,
    ) {
      writer.name("collectedBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectedBy)

      writer.name("contactPhoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contactPhoneNumber)

      writer.name("driveComment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driveComment)

      writer.name("driveOpeningHours")
      DriveOpeningHours.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.driveOpeningHours)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("siteOpeningHours")
      SiteOpeningHours.obj(true).toJson(writer, customScalarAdapters,
          value.siteOpeningHours)

      writer.name("siteAddress")
      SiteAddress.obj(true).toJson(writer, customScalarAdapters, value.siteAddress)

      writer.name("specialOpeningHours")
      SpecialOpeningHour.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.specialOpeningHours)
    }
  }

  /**
   * Models a nested object that carries __typename plus the fields of the opening-hours fragment,
   * read in two passes over the same JSON object.
   */
  public object SiteOpeningHours :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteOpeningHours> {
    /**
     * Only __typename is read in the first pass; every other key of the object is left for the
     * fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteOpeningHours {
      var _0__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() moves back to the start of this object so the whole object can be read again by
      // the fragment adapter. This works only because the caller wraps this adapter with
      // obj(true), which buffers the object first.
      val _1_OpeningHoursFragment = reader.rewind().let {
        OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
            customScalarAdapters) }
      // __typename is required. If the first pass did not find it, missingField fails the parse
      // even though the fragment parse has already run.
      return com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteOpeningHours(
        __typename = _0__typename ?: missingField(reader, "__typename"),
        openingHoursFragment = _1_OpeningHoursFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteOpeningHours,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No object is opened here; the fragment adapter writes its keys into the object that the
      // obj wrapper has already opened, next to __typename.
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * Same two-pass shape as SiteOpeningHours, and it also delegates to the opening-hours fragment
   * adapter.
   */
  public object DriveOpeningHours :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.DriveOpeningHours> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.DriveOpeningHours {
      var _0__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in SiteOpeningHours, the rewind depends on the buffering from obj(true) at the call
      // site in the outer adapter.
      val _1_OpeningHoursFragment = reader.rewind().let {
        OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
            customScalarAdapters) }
      return com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.DriveOpeningHours(
        __typename = _0__typename ?: missingField(reader, "__typename"),
        openingHoursFragment = _1_OpeningHoursFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.DriveOpeningHours,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * Same two-pass pattern, but the rewound object is parsed as a purchase site address fragment,
   * and the result is stored in purchaseSiteAddressFragment.
   */
  public object SiteAddress :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteAddress> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteAddress {
      var _0__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Parses the full buffered object again, so any key the fragment needs is still present
      // after the first pass, which read only __typename.
      val _1_PurchaseSiteAddressFragment = reader.rewind().let {
        PurchaseSiteAddressFragmentImpl_ResponseAdapter.PurchaseSiteAddressFragment.fromJson(reader,
            customScalarAdapters) }
      return com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteAddress(
        __typename = _0__typename ?: missingField(reader, "__typename"),
        purchaseSiteAddressFragment = _1_PurchaseSiteAddressFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SiteAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseSiteAddressFragmentImpl_ResponseAdapter.PurchaseSiteAddressFragment.toJson(writer,
          customScalarAdapters, value.purchaseSiteAddressFragment)
    }
  }

  /**
   * Adapter for a single element of the specialOpeningHours array. It is called once for each
   * non-null element, because the outer adapter wraps it in nullable() and list().
   */
  public object SpecialOpeningHour :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour {
      var _0__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _0__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each array element is buffered on its own by obj(true), so this rewind replays only the
      // current element and not the whole list.
      val _1_SpecialOpeningHoursFragment = reader.rewind().let {
        SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
            customScalarAdapters) }
      return com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour(
        __typename = _0__typename ?: missingField(reader, "__typename"),
        specialOpeningHoursFragment = _1_SpecialOpeningHoursFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteDeliveryInfoFragment.SpecialOpeningHour,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the special opening hours fragment's keys into the current element object, after the
      // __typename written just above.
      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }
}
