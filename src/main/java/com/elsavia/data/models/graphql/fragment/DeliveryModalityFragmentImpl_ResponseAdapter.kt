/*
 * Converts the JSON of a delivery modality response to a DeliveryModalityFragment and back for the
 * Apollo GraphQL runtime. The DeliveryModalityFragment adapter walks the top-level fields. It
 * decodes scalars with built-in adapters and the date with the LocalDate scalar adapter taken from
 * customScalarAdapters, and it hands each nested object to one of five small adapters. Each of
 * those five reads __typename, rewinds the same object and lets a separate fragment adapter read
 * the rest, so one JSON object yields a wrapper that holds both. Writing runs the other way:
 * fields go out in a fixed order, and each fragment's fields are merged into its nested object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDate

/**
 * Holds one adapter per generated type. The nested objects keep no mutable state, because every
 * variable in fromJson is local, so the same instance can serve every parse and write.
 */
object DeliveryModalityFragmentImpl_ResponseAdapter {
  object DeliveryModalityFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment> {
    /**
     * A name's position in this list is the index that selectName returns and that the when in
     * fromJson switches on. Adding, removing or reordering a name must be mirrored in those
     * branches. For example, "isDelivery" sits at index 3 and feeds branch 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "mode",
      "isStoreWithdrawal",
      "isPickupPoint",
      "isDelivery",
      "slot",
      "slotDeliveryDate",
      "slotDeliveryTime",
      "contact",
      "destination",
      "packages",
      "items",
      "isAvailable",
      "promiseDeliveryLabel"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment {
      // Each field starts as null, so after the loop a null marks a field that never appeared.
      // Required fields are then checked when the object is built.
      var mode: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Mode? = null
      var isStoreWithdrawal: Boolean? = null
      var isPickupPoint: Boolean? = null
      var isDelivery: Boolean? = null
      var slot: String? = null
      var slotDeliveryDate: LocalDate? = null
      var slotDeliveryTime: String? = null
      var contact: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Contact? = null
      var destination: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Destination? = null
      var packages: List<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Package?>? = null
      var items: List<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Item>? = null
      var isAvailable: Boolean? = null
      var promiseDeliveryLabel: String? = null
      // Loops until selectName gives an index outside 0..12, which falls to the else branch and
      // ends the read. If a field appears twice in the JSON, its later value overwrites the
      // earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nested objects are read through obj(true), which buffers the object so the wrapper
          // adapter can rewind it. Unlike contact and destination, mode is not wrapped in
          // nullable().
          0 -> mode = Mode.obj(true).fromJson(reader, customScalarAdapters)
          1 -> isStoreWithdrawal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isPickupPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isDelivery = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // slotDeliveryDate is a custom scalar. Its adapter is looked up in customScalarAdapters
          // under the LocalDate schema type, so the mapping registered there decides how the value
          // becomes an org.threeten.bp.LocalDate.
          5 -> slotDeliveryDate =
              customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          6 -> slotDeliveryTime =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> contact = Contact.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          8 -> destination = Destination.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // packages allows both a null list and null entries, so [null, {...}] keeps a null at
          // index 0. By contrast, items in branch 10 takes a non-null list of non-null objects.
          9 -> packages =
              Package.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          10 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          11 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> promiseDeliveryLabel =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields fall back to missingField, which raises an error naming the field. A
      // response lacking mode, isStoreWithdrawal, isPickupPoint, isDelivery, items or isAvailable
      // therefore fails here instead of producing a partial object. The other fields stay null
      // when absent.
      return com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment(
        mode = mode ?: missingField(reader, "mode"),
        isStoreWithdrawal = isStoreWithdrawal ?: missingField(reader, "isStoreWithdrawal"),
        isPickupPoint = isPickupPoint ?: missingField(reader, "isPickupPoint"),
        isDelivery = isDelivery ?: missingField(reader, "isDelivery"),
        slot = slot,
        slotDeliveryDate = slotDeliveryDate,
        slotDeliveryTime = slotDeliveryTime,
        contact = contact,
        destination = destination,
        packages = packages,
        items = items ?: missingField(reader, "items"),
        isAvailable = isAvailable ?: missingField(reader, "isAvailable"),
        promiseDeliveryLabel = promiseDeliveryLabel
      )
    }

    /**
     * Writes only name/value pairs and never opens or closes the object, so the writer must
     * already be positioned inside an object. The field order is fixed, and null optional fields
     * are written through the nullable() adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment,
    ) {
      writer.name("mode")
      Mode.obj(true).toJson(writer, customScalarAdapters, value.mode)
      writer.name("isStoreWithdrawal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isStoreWithdrawal)
      writer.name("isPickupPoint")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPickupPoint)
      writer.name("isDelivery")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDelivery)
      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)
      writer.name("slotDeliveryDate")
      // Uses the same LocalDate scalar adapter as fromJson, so the date is written back in
      // whatever form the registered adapter produces.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer,
          customScalarAdapters, value.slotDeliveryDate)
      writer.name("slotDeliveryTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slotDeliveryTime)
      writer.name("contact")
      Contact.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.contact)
      writer.name("destination")
      Destination.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.destination)
      writer.name("packages")
      Package.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.packages)
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("promiseDeliveryLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promiseDeliveryLabel)
    }
  }

  /**
   * Wraps the mode object, keeping its __typename beside a DeliveryModeFragment decoded from that
   * same JSON object.
   */
  object Mode : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Mode> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Mode {
      var __typename: String? = null
      // The first pass picks up only __typename. Because it is the only name listed, every other
      // field of the object is left for the fragment adapter below.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the object. Without this step, the fragment adapter
      // would begin after the fields the loop already consumed. It relies on the parent adapter
      // having buffered this object through obj(true).
      reader.rewind()
      val deliveryModeFragment: DeliveryModeFragment = DeliveryModeFragmentImpl_ResponseAdapter.DeliveryModeFragment.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment is read, so a missing typename is reported
      // once the fragment parse has finished.
      return com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Mode(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryModeFragment = deliveryModeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Mode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, which
      // flattens the wrapper back into the single object it was read from.
      DeliveryModeFragmentImpl_ResponseAdapter.DeliveryModeFragment.toJson(writer, customScalarAdapters, value.deliveryModeFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as Mode, with DeliveryContactFragment supplying the
   * contact's fields.
   */
  object Contact : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Contact> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Contact {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val deliveryContactFragment: DeliveryContactFragment = DeliveryContactFragmentImpl_ResponseAdapter.DeliveryContactFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Contact(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryContactFragment = deliveryContactFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Contact,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryContactFragmentImpl_ResponseAdapter.DeliveryContactFragment.toJson(writer, customScalarAdapters, value.deliveryContactFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as Mode, with DeliveryDestinationFragment supplying the
   * destination's fields.
   */
  object Destination : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Destination> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Destination {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val deliveryDestinationFragment: DeliveryDestinationFragment = DeliveryDestinationFragmentImpl_ResponseAdapter.DeliveryDestinationFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Destination(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryDestinationFragment = deliveryDestinationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Destination,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryDestinationFragmentImpl_ResponseAdapter.DeliveryDestinationFragment.toJson(writer, customScalarAdapters, value.deliveryDestinationFragment)
    }
  }

  /**
   * Decodes one entry of packages. Null entries never reach this adapter, because the list adapter
   * wraps it in nullable().
   */
  object Package : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Package> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Package {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val orderPackageFragment: OrderPackageFragment = OrderPackageFragmentImpl_ResponseAdapter.OrderPackageFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Package(
        __typename = __typename ?: missingField(reader, "__typename"),
        orderPackageFragment = orderPackageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Package,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OrderPackageFragmentImpl_ResponseAdapter.OrderPackageFragment.toJson(writer, customScalarAdapters, value.orderPackageFragment)
    }
  }

  /**
   * Decodes one element of items. Unlike Package, it is used without nullable(), so every element
   * is expected to be an object.
   */
  object Item : Adapter<com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Item {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Performs the same rewind step as Mode, here letting the PurchaseItemFragment adapter read
      // the item's fields.
      reader.rewind()
      val purchaseItemFragment: PurchaseItemFragment = PurchaseItemFragmentImpl_ResponseAdapter.PurchaseItemFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseItemFragment = purchaseItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryModalityFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseItemFragmentImpl_ResponseAdapter.PurchaseItemFragment.toJson(writer, customScalarAdapters, value.purchaseItemFragment)
    }
  }
}
