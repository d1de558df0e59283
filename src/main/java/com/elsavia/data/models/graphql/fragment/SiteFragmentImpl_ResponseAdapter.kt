/*
 * Converts a site record between JSON and the SiteFragment model, using the Apollo Adapter
 * interface. The SiteFragment adapter walks the object's keys, keeps each value in a nullable
 * local, then builds the model, failing through missingField when any of nine required values is
 * still null after the loop. Its toJson writes all twenty-one keys in one fixed order. Nested
 * objects such as the address, hours, media and contacts go through small adapters: each reads
 * __typename, rewinds the buffered object and passes it whole to a separate fragment adapter. Date
 * fields depend on a LocalDate scalar adapter registered in the CustomScalarAdapters passed to
 * every call.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

/**
 * Holds one adapter object per model type; SiteFragment calls the nested ones through obj wrappers
 * for its address, hours, media and contact fields.
 */
public object SiteFragmentImpl_ResponseAdapter {
  public object SiteFragment : Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment> {
    /**
     * Each name's position is the index matched in fromJson's when, so inserting or reordering
     * names shifts every later branch; for example "reopenDate" is position 10 and is read as a
     * date by branch 10.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "siteId",
      "type",
      "label",
      "openingDate",
      "closingDate",
      "active",
      "address",
      "openingHours",
      "specialOpeningHours",
      "storeWithdrawal",
      "reopenDate",
      "drive",
      "driveOpeningHours",
      "driveSpecialOpeningHours",
      "driveComment",
      "clickAndCollect",
      "pickup",
      "pickupOpeningHours",
      "openingHoursComment",
      "media",
      "contacts",
    )

    /**
     * Reads keys in whatever order the JSON gives them. A repeated key overwrites the earlier
     * value, and a key that never appears leaves its local null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment {
      // Every local starts null, including those for required fields, so a null left after the
      // loop is how a missing required key is detected at the return.
      var siteId: String? = null
      var type: String? = null
      var label: String? = null
      var openingDate: LocalDate? = null
      var closingDate: LocalDate? = null
      var active: Boolean? = null
      var address: com.elsavia.data.models.graphql.fragment.SiteFragment.Address? = null
      var openingHours: com.elsavia.data.models.graphql.fragment.SiteFragment.OpeningHours? = null
      var specialOpeningHours:
          List<com.elsavia.data.models.graphql.fragment.SiteFragment.SpecialOpeningHour?>? = null
      var storeWithdrawal: Boolean? = null
      var reopenDate: LocalDate? = null
      var drive: Boolean? = null
      var driveOpeningHours: com.elsavia.data.models.graphql.fragment.SiteFragment.DriveOpeningHours?
          = null
      var driveSpecialOpeningHours:
          List<com.elsavia.data.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour?>? = null
      var driveComment: String? = null
      var clickAndCollect: Boolean? = null
      var pickup: Boolean? = null
      var pickupOpeningHours:
          com.elsavia.data.models.graphql.fragment.SiteFragment.PickupOpeningHours? = null
      var openingHoursComment: String? = null
      var media: com.elsavia.data.models.graphql.fragment.SiteFragment.Media? = null
      var contacts: List<com.elsavia.data.models.graphql.fragment.SiteFragment.Contact?>? = null
      // Loops until selectName yields a result outside 0..20, which the else branch treats as the
      // end of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> siteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // Looks up the adapter registered for the LocalDate scalar on each read. The nullable()
          // wrapper turns a JSON null into a null openingDate instead of handing it to the scalar
          // adapter.
          3 -> openingDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> closingDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Address is the only nested object read without nullable(), so a site is built only
          // with an Address. obj(true) buffers the object so that Address.fromJson can rewind over
          // it.
          6 -> address = Address.obj(true).fromJson(reader, customScalarAdapters)
          7 -> openingHours = OpeningHours.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Two nullable layers: the inner one allows null entries inside the list, the outer one
          // allows the whole list to be null. An empty JSON array gives an empty list, not null.
          8 -> specialOpeningHours =
              SpecialOpeningHour.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> storeWithdrawal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> reopenDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader,
              customScalarAdapters)
          11 -> drive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> driveOpeningHours = DriveOpeningHours.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> driveSpecialOpeningHours =
              DriveSpecialOpeningHour.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // driveComment and openingHoursComment use NullableStringAdapter, unlike siteId, type
          // and label, so these two are the only strings that may be null.
          14 -> driveComment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> clickAndCollect = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> pickup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> pickupOpeningHours =
              PickupOpeningHours.obj(true).nullable().fromJson(reader, customScalarAdapters)
          18 -> openingHoursComment =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> media = Media.obj(true).nullable().fromJson(reader, customScalarAdapters)
          20 -> contacts =
              Contact.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Each required value goes through ?: missingField, which throws naming the field instead of
      // returning, so a site without, for example, pickup is never built. The remaining twelve
      // fields pass through as null when absent.
      return com.elsavia.data.models.graphql.fragment.SiteFragment(
        siteId = siteId ?: missingField(reader, "siteId"),
        type = type ?: missingField(reader, "type"),
        label = label ?: missingField(reader, "label"),
        openingDate = openingDate,
        closingDate = closingDate,
        active = active ?: missingField(reader, "active"),
        address = address ?: missingField(reader, "address"),
        openingHours = openingHours,
        specialOpeningHours = specialOpeningHours,
        storeWithdrawal = storeWithdrawal ?: missingField(reader, "storeWithdrawal"),
        reopenDate = reopenDate,
        drive = drive ?: missingField(reader, "drive"),
        driveOpeningHours = driveOpeningHours,
        driveSpecialOpeningHours = driveSpecialOpeningHours,
        driveComment = driveComment,
        clickAndCollect = clickAndCollect ?: missingField(reader, "clickAndCollect"),
        pickup = pickup ?: missingField(reader, "pickup"),
        pickupOpeningHours = pickupOpeningHours,
        openingHoursComment = openingHoursComment,
        media = media,
        contacts = contacts,
      )
    }

    /**
     * Writes the fields without opening or closing an object itself; the caller or an obj wrapper
     * supplies the braces. Every key is written, null ones included, in the same order as
     * RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment
    ) {
      // The required strings use StringAdapter on non-null model values, matching the fields that
      // fromJson guards with missingField.
      writer.name("siteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteId)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      // A null openingDate is written as a JSON null by the nullable wrapper rather than being
      // left out.
      writer.name("openingDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.openingDate)

      writer.name("closingDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.closingDate)

      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)

      // Uses the same obj(true) wrapper as fromJson, so the address fields are written inside an
      // object of their own.
      writer.name("address")
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)

      writer.name("openingHours")
      OpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters, value.openingHours)

      writer.name("specialOpeningHours")
      SpecialOpeningHour.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.specialOpeningHours)

      writer.name("storeWithdrawal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.storeWithdrawal)

      writer.name("reopenDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.reopenDate)

      writer.name("drive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.drive)

      writer.name("driveOpeningHours")
      DriveOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.driveOpeningHours)

      writer.name("driveSpecialOpeningHours")
      DriveSpecialOpeningHour.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.driveSpecialOpeningHours)

      // A null driveComment is written as JSON null through NullableStringAdapter.
      writer.name("driveComment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driveComment)

      writer.name("clickAndCollect")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.clickAndCollect)

      writer.name("pickup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.pickup)

      writer.name("pickupOpeningHours")
      PickupOpeningHours.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.pickupOpeningHours)

      writer.name("openingHoursComment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openingHoursComment)

      // Mirrors the read side: a null media writes null, and anything else becomes a nested
      // object.
      writer.name("media")
      Media.obj(true).nullable().toJson(writer, customScalarAdapters, value.media)

      writer.name("contacts")
      Contact.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.contacts)
    }
  }

  /**
   * Splits one media object into its __typename and a SiteMediaFragment parsed from the same JSON.
   * This is why SiteFragment reads it through obj(true): the rewind needs a buffered object.
   */
  public object Media : Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.Media> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.Media {
      var __typename: String? = null
      // Only __typename is matched here; the loop ends as soon as selectName returns anything but
      // 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the fragment adapter below sees every
      // key, including those already passed while looking for __typename.
      reader.rewind()
      // Parsed before the __typename check, so an error inside the fragment is raised ahead of a
      // missing __typename.
      val SiteMediaFragment = SiteMediaFragmentImpl_ResponseAdapter.SiteMediaFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.Media(
        __typename = __typename ?: missingField(reader, "__typename"),
        siteMediaFragment = SiteMediaFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.Media
    ) {
      // __typename goes first, and the fragment's own fields follow in the same object, so the
      // written object carries both parts of the model.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SiteMediaFragmentImpl_ResponseAdapter.SiteMediaFragment.toJson(writer, customScalarAdapters,
          value.siteMediaFragment)
    }
  }

  /**
   * Same split as Media, pairing __typename with a ContactFragment. SiteFragment reads a list of
   * these in which both the entries and the list itself may be null.
   */
  public object Contact : Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.Contact> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.Contact {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in Media: ContactFragment must read the object from its
      // first key.
      reader.rewind()
      val ContactFragment = ContactFragmentImpl_ResponseAdapter.ContactFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.Contact(
        __typename = __typename ?: missingField(reader, "__typename"),
        contactFragment = ContactFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.Contact
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the contact fields right after __typename, with no object braces of its own.
      ContactFragmentImpl_ResponseAdapter.ContactFragment.toJson(writer, customScalarAdapters,
          value.contactFragment)
    }
  }

  /**
   * Pairs __typename with an AddressFragment. Unlike the other nested adapters here, SiteFragment
   * uses it without a nullable wrapper, so a site's address is required.
   */
  public object Address : Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.Address> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.Address {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so AddressFragment reads the whole address object, not only what remains after
      // __typename.
      reader.rewind()
      val AddressFragment = AddressFragmentImpl_ResponseAdapter.AddressFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.Address(
        __typename = __typename ?: missingField(reader, "__typename"),
        addressFragment = AddressFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AddressFragmentImpl_ResponseAdapter.AddressFragment.toJson(writer, customScalarAdapters,
          value.addressFragment)
    }
  }

  /**
   * Pairs __typename with an OpeningHoursFragment. DriveOpeningHours and PickupOpeningHours below
   * reuse that same fragment adapter, so a change to its fields affects all three.
   */
  public object OpeningHours :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.OpeningHours> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.OpeningHours {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val OpeningHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.OpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = OpeningHoursFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.OpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * Element adapter for specialOpeningHours: each list entry is split into __typename and a
   * SpecialOpeningHoursFragment, the same fragment that DriveSpecialOpeningHour uses.
   */
  public object SpecialOpeningHour :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.SpecialOpeningHour> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.SpecialOpeningHour {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val SpecialOpeningHoursFragment =
          SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.SpecialOpeningHour(
        __typename = __typename ?: missingField(reader, "__typename"),
        specialOpeningHoursFragment = SpecialOpeningHoursFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.SpecialOpeningHour
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }

  /**
   * Same shape as OpeningHours and reads the drive hours with OpeningHoursFragment, so drive and
   * store hours differ only in their model class and key.
   */
  public object DriveOpeningHours :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.DriveOpeningHours> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.DriveOpeningHours {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, OpeningHoursFragment would start after __typename and could miss keys
      // passed during the search.
      reader.rewind()
      val OpeningHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.DriveOpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = OpeningHoursFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.DriveOpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * Element adapter for driveSpecialOpeningHours, built like SpecialOpeningHour. A null entry in
   * that list never reaches it, because the nullable() wrapper in SiteFragment handles that entry.
   */
  public object DriveSpecialOpeningHour :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val SpecialOpeningHoursFragment =
          SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour(
        __typename = __typename ?: missingField(reader, "__typename"),
        specialOpeningHoursFragment = SpecialOpeningHoursFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.DriveSpecialOpeningHour
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }

  /**
   * Third user of OpeningHoursFragment, for pickupOpeningHours; the model keeps the fragment under
   * the same openingHoursFragment name as the other two hours adapters.
   */
  public object PickupOpeningHours :
      Adapter<com.elsavia.data.models.graphql.fragment.SiteFragment.PickupOpeningHours> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.SiteFragment.PickupOpeningHours {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds as the other nested adapters do, so the fragment parse starts at the object's
      // first key.
      reader.rewind()
      val OpeningHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.SiteFragment.PickupOpeningHours(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingHoursFragment = OpeningHoursFragment,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.SiteFragment.PickupOpeningHours
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the pickup hours fields right after __typename, inside the object opened by the obj
      // wrapper in SiteFragment.toJson.
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }
}
