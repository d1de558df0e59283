/*
 * Converts a purchase site's GraphQL response JSON to and from the PurchaseSiteFragment model and
 * its nested types. The top-level PurchaseSiteFragment adapter reads keys by name in any order,
 * sends each nested object to one of the smaller adapters through obj(true), and then builds the
 * model, failing on absent required fields. Each nested adapter reads only __typename, rewinds the
 * buffered reader, and hands the same JSON object to a separately defined fragment adapter, so
 * each nested value pairs its type name with a fully parsed fragment. toJson mirrors this and
 * writes keys in the fixed order of RESPONSE_NAMES.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK")

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

@Suppress("DEPRECATION")
object PurchaseSiteFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the site's address object; it keeps the __typename alongside a
   * PurchaseSiteAddressFragment parsed from the very same JSON object.
   */
  object Address : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.Address> {
    /**
     * Only __typename is matched here; the object's other keys are read by the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.Address {
      var __typename: String? = null
      // Loops until selectName reports no further listed name; with only index 0 defined, any
      // other result reaches the else branch and ends the scan.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Resets the reader to the start of this object so the fragment adapter sees every key; this
      // relies on the parent reading Address through obj(true), which buffers the object, and
      // without the rewind the fragment adapter would start after the keys already consumed.
      reader.rewind()
      val purchaseSiteAddressFragment =
          PurchaseSiteAddressFragmentImpl_ResponseAdapter.PurchaseSiteAddressFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required: if the object lacked it, missingField throws instead of returning
      // a partial Address.
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.Address(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseSiteAddressFragment = purchaseSiteAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.Address
    ) {
      // Writes __typename, then lets the fragment adapter add its own keys to the same JSON
      // object, so the output is one flat object; the enclosing braces come from the obj wrapper
      // used by the parent.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseSiteAddressFragmentImpl_ResponseAdapter.PurchaseSiteAddressFragment.toJson(writer, customScalarAdapters, value.purchaseSiteAddressFragment)
    }
  }

  /**
   * Pairs __typename with an OpeningHoursFragment parsed from the same object; OpeningHours below
   * uses the same fragment adapter for a different field and model class.
   */
  object DriveOpeningHours : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveOpeningHours> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveOpeningHours {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As in Address, the rewind depends on the buffered reader supplied by obj(true) in the
      // parent.
      reader.rewind()
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveOpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = openingHoursFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveOpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer, customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * One element of the driveSpecialOpeningHours list, combining __typename with a
   * SpecialOpeningHoursFragment read from the same object after a rewind.
   */
  object DriveSpecialOpeningHour : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveSpecialOpeningHour> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveSpecialOpeningHour {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind works per list element, because obj(true) sits inside list() in the parent and
      // so buffers each element on its own.
      reader.rewind()
      val specialOpeningHoursFragment =
          SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveSpecialOpeningHour(
        __typename = __typename ?: missingField(reader, "__typename"),
        specialOpeningHoursFragment = specialOpeningHoursFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveSpecialOpeningHour
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer, customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }

  /**
   * Same shape as DriveOpeningHours; both wrap OpeningHoursFragment but produce distinct model
   * classes for the openingHours and driveOpeningHours fields.
   */
  object OpeningHours : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.OpeningHours> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.OpeningHours {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.OpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = openingHoursFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.OpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer, customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * Root adapter for a purchase site: reads nine listed keys, of which only id, address, label and
   * openingHours are required.
   */
  object PurchaseSiteFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment> {
    /**
     * The index of each name is the when branch that handles it in fromJson, so reordering or
     * inserting names here must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "address",
        "label",
        "openingHours",
        "driveOpeningHours",
        "driveSpecialOpeningHours",
        "driveComment",
        "parcelRetentionDuration",
        "reopenDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment {
      // Every field starts null so that an absent key can be detected after the loop; required
      // fields are checked there, and optional ones pass through as null.
      var _id: String? = null
      var _address: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.Address? = null
      var _label: String? = null
      var _openingHours: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.OpeningHours? = null
      var _driveOpeningHours: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveOpeningHours? = null
      var _driveSpecialOpeningHours:
          List<com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment.DriveSpecialOpeningHour?>? = null
      var _driveComment: String? = null
      var _parcelRetentionDuration: Int? = null
      var _reopenDate: LocalDate? = null
      // Keys may come in any order; the loop ends when selectName returns an index outside 0..8,
      // which the else branch treats as the end of the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that Address.fromJson can rewind it; the same
          // holds for the other nested objects below.
          1 -> _address = Address.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _openingHours = OpeningHours.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null produce a null DriveOpeningHours instead of failing.
          4 -> _driveOpeningHours =
              DriveOpeningHours.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Two nullable layers: the whole list may be null, and so may each element; for example
          // [null, {…}] yields a two-element list whose first item is null.
          5 -> _driveSpecialOpeningHours =
              DriveSpecialOpeningHour.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _driveComment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _parcelRetentionDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The date codec is not fixed here: it is looked up in customScalarAdapters by the
          // schema's LocalDate type and wrapped to accept null.
          8 -> _reopenDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only the four required keys are enforced; for example a response with id "7", address,
      // label and openingHours but no other keys builds a site with all five optional fields null,
      // while one lacking label makes missingField throw.
      @Suppress("UNCHECKED_CAST")
      return com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment(
        id = _id ?: missingField(reader, "id"),
        address = _address ?: missingField(reader, "address"),
        label = _label ?: missingField(reader, "label"),
        openingHours = _openingHours ?: missingField(reader, "openingHours"),
        driveOpeningHours = _driveOpeningHours,
        driveSpecialOpeningHours = _driveSpecialOpeningHours,
        driveComment = _driveComment,
        parcelRetentionDuration = _parcelRetentionDuration,
        reopenDate = _reopenDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseSiteFragment
    ) {
      // Every key is written in RESPONSE_NAMES order, even when its value is null, so absent
      // optional fields appear as explicit JSON nulls.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("address")
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("openingHours")
      OpeningHours.obj(true).toJson(writer, customScalarAdapters, value.openingHours)
      writer.name("driveOpeningHours")
      DriveOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters, value.driveOpeningHours)
      writer.name("driveSpecialOpeningHours")
      DriveSpecialOpeningHour.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.driveSpecialOpeningHours)
      writer.name("driveComment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driveComment)
      writer.name("parcelRetentionDuration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parcelRetentionDuration)
      writer.name("reopenDate")
      // Serialises the date through the same registered adapter that fromJson looks up, so reading
      // and writing share one format.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.reopenDate)
    }
  }
}
