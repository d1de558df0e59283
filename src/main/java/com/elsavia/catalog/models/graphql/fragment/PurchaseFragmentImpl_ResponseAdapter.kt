/*
 * Converts purchase data between the JSON shape of a GraphQL response and the PurchaseFragment
 * model tree, in both directions. Each model type has one adapter object with no mutable state.
 * Reading loops over an object's keys, keeps each value in a local, and then builds the model,
 * asserting that required fields are present. Writing emits every key in a fixed order. Nested
 * values pass through the obj, list and nullable wrappers, and obj opens and closes the JSON
 * object around each inner call. Adapters that list only __typename check it, rewind the buffered
 * object and hand it to a separate fragment adapter.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Groups the adapters. Inside it, a simple name such as Breadcrumb means the sibling adapter
 * object below, while model classes are written with their full package name.
 */
public object PurchaseFragmentImpl_ResponseAdapter {
  /**
   * @return [PurchaseFragment] fields serialized as response format
   */
  public object PurchaseFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branches match
     * on, so the list and the branches must change together. If "currency" moved from position 15
     * without branch 15 moving too, another key's value would land in __currency. Keys not in the
     * list, such as an unexpected "foo", are skipped by selectName.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "creationDate", "breadcrumb",
        "orderStatus", "origin", "nbOfProducts", "deposit", "amountDue", "amountWithTaxes",
        "amountOfDeliveryFeesWithTaxes", "isInProgress", "isCanceled", "isMkp", "mkpVendorId",
        "mkpVendorName", "currency", "billingAddress", "deliveryModalities", "invoices")

    /**
     * Expects the reader to be inside an object that is already open, as the obj wrapper leaves
     * it. It reads key/value pairs until selectName reports the end of that object, and leaves
     * closing the object to the wrapper.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment {
      // Every field starts as null so that a key missing from the response can still be detected
      // after the loop; required fields are checked only when the model is built.
      var __id: String? = null
      var __creationDate: LocalDateTime? = null
      var __breadcrumb: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Breadcrumb>? = null
      var __orderStatus: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OrderStatus? = null
      var __origin: String? = null
      var __nbOfProducts: Int? = null
      var __deposit: Double? = null
      var __amountDue: Double? = null
      var __amountWithTaxes: Double? = null
      var __amountOfDeliveryFeesWithTaxes: Double? = null
      var __isInProgress: Boolean? = null
      var __isCanceled: Boolean? = null
      var __isMkp: Boolean? = null
      var __mkpVendorId: Int? = null
      var __mkpVendorName: String? = null
      var __currency: String? = null
      var __billingAddress: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.BillingAddress? = null
      var __deliveryModalities: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DeliveryModality>? = null
      var __invoices: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Invoice>? = null
      // Each pass consumes one key and its value. If the same key appears twice, the later value
      // overwrites the earlier one.
      while (true) {
        // selectName returns -1 once the object has no more keys, which falls into the else branch
        // and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The date-time is a custom scalar, so its adapter comes from the CustomScalarAdapters
          // passed in and is looked up by the scalar's type on every read. Parsing therefore
          // depends on whichever adapter was registered for that type.
          1 -> __creationDate = customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: obj reads each element as an object, list
          // reads the array, and nullable turns a JSON null for the whole field into null. A null
          // inside the array is rejected, because the element adapter has no nullable layer. An
          // empty array gives an empty list.
          2 -> __breadcrumb = Breadcrumb.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // A JSON null here gives a null status rather than an error.
          3 -> __orderStatus = OrderStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> __origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This adapter is not nullable, so a JSON null for this key fails inside the adapter
          // itself. A missing key fails only later, when the model is built.
          5 -> __nbOfProducts = IntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON number without a fraction, such as 12, is read as 12.0 because the field is a
          // Double.
          6 -> __deposit = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> __amountDue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> __amountWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> __amountOfDeliveryFeesWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> __isInProgress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> __isCanceled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> __isMkp = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Nullable: a JSON null leaves __mkpVendorId null, the same as a missing key, so the
          // model cannot tell the two cases apart.
          13 -> __mkpVendorId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> __mkpVendorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> __currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike orderStatus, this object has no nullable layer, so a JSON null fails while it
          // is being read.
          16 -> __billingAddress = BillingAddress.obj().fromJson(reader, customScalarAdapters)
          // Same layering as breadcrumb: the whole list may be null, but each element must be an
          // object.
          17 -> __deliveryModalities = DeliveryModality.obj().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> __invoices = Invoice.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields asserted with !! are required. If the response lacked "id", for example, __id is
      // still null here and the assertion throws a NullPointerException, so a partial response
      // never yields a model. Fields passed without !! stay null for either a JSON null or a
      // missing key.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment(
        id = __id!!,
        creationDate = __creationDate!!,
        breadcrumb = __breadcrumb,
        orderStatus = __orderStatus,
        origin = __origin,
        nbOfProducts = __nbOfProducts!!,
        deposit = __deposit!!,
        amountDue = __amountDue!!,
        amountWithTaxes = __amountWithTaxes!!,
        amountOfDeliveryFeesWithTaxes = __amountOfDeliveryFeesWithTaxes!!,
        isInProgress = __isInProgress!!,
        isCanceled = __isCanceled!!,
        isMkp = __isMkp!!,
        mkpVendorId = __mkpVendorId,
        mkpVendorName = __mkpVendorName,
        currency = __currency,
        billingAddress = __billingAddress!!,
        deliveryModalities = __deliveryModalities,
        invoices = __invoices
      )
    }

    /**
     * Writes only the key/value pairs, in the same order as RESPONSE_NAMES. The surrounding braces
     * come from the obj wrapper, so a direct call needs an object already begun on the writer.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment,
    ) {
      // Each name call must be followed by exactly one value, so keep each pair together when
      // adding or reordering fields.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("creationDate")
      // Uses the same registered scalar adapter as reading, so a date-time read by fromJson is
      // written back in the form that adapter produces.
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.catalog.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.creationDate)

      writer.name("breadcrumb")
      // A null list is written as JSON null under its key, not left out.
      Breadcrumb.obj().list().nullable().toJson(writer, customScalarAdapters, value.breadcrumb)

      writer.name("orderStatus")
      OrderStatus.obj().nullable().toJson(writer, customScalarAdapters, value.orderStatus)

      writer.name("origin")
      // The key for a nullable field is always emitted; when the field is unset, its value is JSON
      // null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)

      writer.name("nbOfProducts")
      IntAdapter.toJson(writer, customScalarAdapters, value.nbOfProducts)

      writer.name("deposit")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.deposit)

      writer.name("amountDue")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountDue)

      writer.name("amountWithTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithTaxes)

      writer.name("amountOfDeliveryFeesWithTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountOfDeliveryFeesWithTaxes)

      writer.name("isInProgress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInProgress)

      writer.name("isCanceled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCanceled)

      writer.name("isMkp")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMkp)

      writer.name("mkpVendorId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mkpVendorId)

      writer.name("mkpVendorName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mkpVendorName)

      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)

      writer.name("billingAddress")
      // No nullable layer, because the model field is non-null, so the address object is always
      // written.
      BillingAddress.obj().toJson(writer, customScalarAdapters, value.billingAddress)

      writer.name("deliveryModalities")
      DeliveryModality.obj().list().nullable().toJson(writer, customScalarAdapters, value.deliveryModalities)

      writer.name("invoices")
      Invoice.obj().list().nullable().toJson(writer, customScalarAdapters, value.invoices)
    }
  }

  /**
   * @return [Breadcrumb] fields serialized as response format
   */
  public object Breadcrumb :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Breadcrumb> {
    /**
     * Indexes 0 and 1 map to the two branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("event", "enabled")

    /**
     * Reads one breadcrumb entry; the parent's obj wrapper supplies the braces around it.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Breadcrumb {
      var __event: String? = null
      var __enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The String and Boolean adapters here are not nullable, so a JSON null for either key
          // fails at this point.
          0 -> __event = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. An entry missing "enabled" makes the assertion throw, and
      // nothing here catches it, so the whole purchase read stops.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Breadcrumb(
        event = __event!!,
        enabled = __enabled!!
      )
    }

    /**
     * Writes event, then enabled; the parent's list and obj wrappers add the array and the braces.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Breadcrumb,
    ) {
      writer.name("event")
      StringAdapter.toJson(writer, customScalarAdapters, value.event)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * @return [OrderStatus] fields serialized as response format
   */
  public object OrderStatus :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OrderStatus> {
    /**
     * Here code is read as an Int, while Mode reads a key of the same name as a String, so the two
     * cannot share one adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OrderStatus {
      var __code: Int? = null
      var __label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a status object missing "label" fails here even though the
      // purchase's orderStatus itself may be null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OrderStatus(
        code = __code!!,
        label = __label!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OrderStatus,
    ) {
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * @return [BillingAddress] fields serialized as response format
   */
  public object BillingAddress :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.BillingAddress> {
    /**
     * Nine names: the first six are read as required strings and the last three as nullable ones.
     * Their index order must match branches 0 to 8.
     */
    public val RESPONSE_NAMES: List<String> = listOf("givenName", "familyName", "streetAddress",
        "postalCode", "city", "country", "companyName", "companyType", "companyCategory")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.BillingAddress {
      var __givenName: String? = null
      var __familyName: String? = null
      var __streetAddress: String? = null
      var __postalCode: String? = null
      var __city: String? = null
      var __country: String? = null
      var __companyName: String? = null
      var __companyType: String? = null
      var __companyCategory: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter fails on a JSON null, so a null givenName stops the purchase read rather
          // than giving an empty name.
          0 -> __givenName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __familyName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __streetAddress = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __city = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __country = StringAdapter.fromJson(reader, customScalarAdapters)
          // The company fields use the nullable adapter, so a JSON null and a missing key both end
          // up as null.
          6 -> __companyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __companyType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __companyCategory = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The six address fields are asserted; companyName, companyType and companyCategory pass
      // through as null when missing.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.BillingAddress(
        givenName = __givenName!!,
        familyName = __familyName!!,
        streetAddress = __streetAddress!!,
        postalCode = __postalCode!!,
        city = __city!!,
        country = __country!!,
        companyName = __companyName,
        companyType = __companyType,
        companyCategory = __companyCategory
      )
    }

    /**
     * Writes all nine keys; the three company keys are emitted with a null value when unset rather
     * than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.BillingAddress,
    ) {
      writer.name("givenName")
      StringAdapter.toJson(writer, customScalarAdapters, value.givenName)

      writer.name("familyName")
      StringAdapter.toJson(writer, customScalarAdapters, value.familyName)

      writer.name("streetAddress")
      StringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)

      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("companyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyName)

      writer.name("companyType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyType)

      writer.name("companyCategory")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.companyCategory)
    }
  }

  /**
   * @return [DeliveryModality] fields serialized as response format
   */
  public object DeliveryModality :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DeliveryModality> {
    /**
     * Ten names, indexes 0 to 9, matched one to one by the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("mode", "isAvailable", "isStoreWithdrawal",
        "isPickupPoint", "isDelivery", "slot", "contact", "destination", "packages", "items")

    /**
     * Reads one element of the purchase's deliveryModalities list; the parent's obj wrapper has
     * already opened the object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DeliveryModality {
      var __mode: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Mode? = null
      var __isAvailable: Boolean? = null
      var __isStoreWithdrawal: Boolean? = null
      var __isPickupPoint: Boolean? = null
      var __isDelivery: Boolean? = null
      var __slot: String? = null
      var __contact: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Contact? = null
      var __destination: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Destination? = null
      var __packages: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Package?>? = null
      var __items: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // mode has no nullable layer, so the mode object must be present and non-null.
          0 -> __mode = Mode.obj().fromJson(reader, customScalarAdapters)
          1 -> __isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The three flags are read independently; nothing here checks that only one of
          // isStoreWithdrawal, isPickupPoint and isDelivery is true.
          2 -> __isStoreWithdrawal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __isPickupPoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __isDelivery = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __slot = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // contact and destination both accept a JSON null through their nullable layer.
          6 -> __contact = Contact.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> __destination = Destination.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Two nullable layers: the inner one allows null elements and the outer one a null list.
          // For example, [null, {"id": "a"}] gives a two-element list whose first element is null,
          // null gives a null list, and [] gives an empty list.
          8 -> __packages = Package.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Neither level has a nullable layer: "items": null fails in the list adapter, and every
          // element must be an object.
          9 -> __items = Item.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // mode, the four flags and items must be present; slot, contact, destination and packages
      // may stay null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DeliveryModality(
        mode = __mode!!,
        isAvailable = __isAvailable!!,
        isStoreWithdrawal = __isStoreWithdrawal!!,
        isPickupPoint = __isPickupPoint!!,
        isDelivery = __isDelivery!!,
        slot = __slot,
        contact = __contact,
        destination = __destination,
        packages = __packages,
        items = __items!!
      )
    }

    /**
     * Writes the ten keys in RESPONSE_NAMES order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DeliveryModality,
    ) {
      writer.name("mode")
      Mode.obj().toJson(writer, customScalarAdapters, value.mode)

      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)

      writer.name("isStoreWithdrawal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isStoreWithdrawal)

      writer.name("isPickupPoint")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPickupPoint)

      writer.name("isDelivery")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDelivery)

      writer.name("slot")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slot)

      writer.name("contact")
      Contact.obj().nullable().toJson(writer, customScalarAdapters,
          value.contact)

      writer.name("destination")
      Destination.obj().nullable().toJson(writer, customScalarAdapters,
          value.destination)

      writer.name("packages")
      // Null elements are written as JSON null inside the array, so a round trip keeps them in
      // place.
      Package.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.packages)

      writer.name("items")
      // items is a non-null list in the model, so the array is always written.
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * @return [Mode] fields serialized as response format
   */
  public object Mode : Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Mode> {
    /**
     * Same two keys as OrderStatus and Status, but both values are strings here.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "label")

    /**
     * Reads the mode object that the parent's obj wrapper opened.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Mode {
      var __code: String? = null
      var __label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both code and label are required.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Mode(
        code = __code!!,
        label = __label!!
      )
    }

    /**
     * Writes code and label as JSON strings.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Mode,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * @return [Contact] fields serialized as response format
   */
  public object Contact :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Contact> {
    /**
     * Five contact keys, all read as nullable strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "givenName", "familyName",
        "phoneNumber", "email")

    /**
     * Every field is nullable, so a missing key never makes this read fail; an empty object {}
     * gives a Contact with all five fields null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Contact {
      var __title: String? = null
      var __givenName: String? = null
      var __familyName: String? = null
      var __phoneNumber: String? = null
      var __email: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __givenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __familyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every local passes through without an assertion.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Contact(
        title = __title,
        givenName = __givenName,
        familyName = __familyName,
        phoneNumber = __phoneNumber,
        email = __email
      )
    }

    /**
     * Writes all five keys, any of which may be JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Contact,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("givenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)

      writer.name("familyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.familyName)

      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * @return [Destination] fields serialized as response format
   */
  public object Destination :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Destination> {
    /**
     * Three kinds of destination, each a nullable object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("address", "site", "pickupPoint")

    /**
     * Reads the destination object; each branch hands off to the matching adapter through the obj
     * and nullable wrappers.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Destination {
      var __address: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address? = null
      var __site: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Site? = null
      var __pickupPoint: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.PickupPoint? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null address; an object is read by the Address adapter below.
          0 -> __address = Address.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // A JSON null gives a null site; an object is read by the Site adapter.
          1 -> __site = Site.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> __pickupPoint = PickupPoint.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Nothing here requires exactly one of address, site and pickupPoint to be set: all three
      // may be null, or more than one may be filled.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Destination(
        address = __address,
        site = __site,
        pickupPoint = __pickupPoint
      )
    }

    /**
     * Writes the three keys, each as an object or as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Destination,
    ) {
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters,
          value.address)

      writer.name("site")
      Site.obj().nullable().toJson(writer, customScalarAdapters,
          value.site)

      writer.name("pickupPoint")
      PickupPoint.obj().nullable().toJson(writer, customScalarAdapters,
          value.pickupPoint)
    }
  }

  /**
   * @return [Address] fields serialized as response format
   */
  public object Address :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address> {
    /**
     * Eight names, indexes 0 to 7; every value is read as a nullable string.
     */
    public val RESPONSE_NAMES: List<String> = listOf("givenName", "familyName", "phoneNumber",
        "streetAddress", "postalCode", "cityCode", "addressLocality", "addressCountry")

    /**
     * Reads a destination address. Unlike BillingAddress, it has no required field.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address {
      var __givenName: String? = null
      var __familyName: String? = null
      var __phoneNumber: String? = null
      var __streetAddress: String? = null
      var __postalCode: String? = null
      var __cityCode: String? = null
      var __addressLocality: String? = null
      var __addressCountry: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave the field null.
          0 -> __givenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __familyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __streetAddress = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> __postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __cityCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> __addressCountry = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There are no assertions, so any subset of keys, including none, yields an Address.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address(
        givenName = __givenName,
        familyName = __familyName,
        phoneNumber = __phoneNumber,
        streetAddress = __streetAddress,
        postalCode = __postalCode,
        cityCode = __cityCode,
        addressLocality = __addressLocality,
        addressCountry = __addressCountry
      )
    }

    /**
     * Writes all eight keys, with JSON null for unset fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address,
    ) {
      writer.name("givenName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.givenName)

      writer.name("familyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.familyName)

      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)

      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("cityCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cityCode)

      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)

      writer.name("addressCountry")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressCountry)
    }
  }

  /**
   * @return [Site] fields serialized as response format
   */
  public object Site : Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Site> {
    /**
     * Ten names, indexes 0 to 9. Four of them are read through buffered object adapters:
     * openingHours, specialOpeningHours, driveOpeningHours and driveSpecialOpeningHours.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "address", "label", "openingHours",
        "specialOpeningHours", "reopenDate", "driveOpeningHours", "driveSpecialOpeningHours",
        "driveComment", "parcelRetentionDuration")

    /**
     * Reads a store site. Its opening-hours children are passed to fragment adapters through
     * buffered wrappers.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Site {
      var __id: String? = null
      var __address: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address1? = null
      var __label: String? = null
      var __openingHours: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours? = null
      var __specialOpeningHours: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.SpecialOpeningHour?>? = null
      var __reopenDate: LocalDate? = null
      var __driveOpeningHours: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveOpeningHours? = null
      var __driveSpecialOpeningHours: List<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveSpecialOpeningHour?>? = null
      var __driveComment: String? = null
      var __parcelRetentionDuration: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The site's address is required and not nullable. It is read with Address1, while a
          // delivery destination's address uses Address.
          1 -> __address = Address1.obj().fromJson(reader, customScalarAdapters)
          2 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole opening-hours object, and the rewind inside
          // OpeningHours.fromJson depends on that. There is no nullable layer, so a JSON null
          // fails.
          3 -> __openingHours = OpeningHours.obj(
              true).fromJson(reader, customScalarAdapters)
          // Each element is buffered and may be null, and the whole list may also be null.
          4 -> __specialOpeningHours = SpecialOpeningHour.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The nullable layer handles a JSON null before the LocalDate scalar adapter is reached,
          // so that adapter only receives actual values.
          5 -> __reopenDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          // Same buffering as openingHours, but with a nullable layer, so a JSON null is accepted.
          6 -> __driveOpeningHours = DriveOpeningHours.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // Same layering as specialOpeningHours: buffered, nullable elements inside a nullable
          // list.
          7 -> __driveSpecialOpeningHours = DriveSpecialOpeningHour.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> __driveComment = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // A nullable Int; this code does not fix its unit.
          9 -> __parcelRetentionDuration = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Four fields are required: id, address, label and openingHours.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Site(
        id = __id!!,
        address = __address!!,
        label = __label!!,
        openingHours = __openingHours!!,
        specialOpeningHours = __specialOpeningHours,
        reopenDate = __reopenDate,
        driveOpeningHours = __driveOpeningHours,
        driveSpecialOpeningHours = __driveSpecialOpeningHours,
        driveComment = __driveComment,
        parcelRetentionDuration = __parcelRetentionDuration
      )
    }

    /**
     * Writes the ten keys in the same order as RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Site,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("address")
      Address1.obj().toJson(writer, customScalarAdapters, value.address)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("openingHours")
      // With buffering, the fields written by OpeningHours.toJson and by the fragment adapter it
      // calls are first collected into one map and then written out as a single object.
      OpeningHours.obj(true).toJson(writer, customScalarAdapters,
          value.openingHours)

      writer.name("specialOpeningHours")
      SpecialOpeningHour.obj(
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.specialOpeningHours)

      writer.name("reopenDate")
      // Same scalar adapter lookup as reading; a null date is written as JSON null.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.reopenDate)

      writer.name("driveOpeningHours")
      DriveOpeningHours.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.driveOpeningHours)

      writer.name("driveSpecialOpeningHours")
      DriveSpecialOpeningHour.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.driveSpecialOpeningHours)

      writer.name("driveComment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.driveComment)

      writer.name("parcelRetentionDuration")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.parcelRetentionDuration)
    }
  }

  /**
   * @return [Address1] fields serialized as response format
   */
  public object Address1 :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address1> {
    /**
     * Four names: the first three are nullable strings and the fourth is a nullable Location
     * object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("streetAddress", "postalCode",
        "addressLocality", "location")

    /**
     * Same shape as Address2, but builds the Site's Address1 with a Location instead of a
     * Location1.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address1 {
      var __streetAddress: String? = null
      var __postalCode: String? = null
      var __addressLocality: String? = null
      var __location: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __streetAddress = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> __postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // The nested coordinates object may be null.
          3 -> __location = Location.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There are no assertions, so every field may be null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address1(
        streetAddress = __streetAddress,
        postalCode = __postalCode,
        addressLocality = __addressLocality,
        location = __location
      )
    }

    /**
     * Writes the four keys, with location as an object or as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address1,
    ) {
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)

      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters,
          value.location)
    }
  }

  /**
   * @return [Location] fields serialized as response format
   */
  public object Location :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location> {
    /**
     * Two coordinate keys, both nullable doubles.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    /**
     * Reads the coordinates of a site address.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location {
      var __lat: Double? = null
      var __lon: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON number such as 48 is read as 48.0; a JSON null or a missing key both give null.
          0 -> __lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> __lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each coordinate may be null on its own, so a Location with only lat is possible.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location(
        lat = __lat,
        lon = __lon
      )
    }

    /**
     * Writes both coordinates, with JSON null for a missing one.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location,
    ) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * @return [OpeningHours] fields serialized as response format
   */
  public object OpeningHours :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours> {
    /**
     * Only __typename is read directly; every other key of the object is left for the fragment
     * adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over the same buffered object: the first finds __typename, then the reader
     * is rewound and OpeningHoursFragment reads the whole object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours {
      var __typename: String? = null
      // During this first pass, selectName skips every key except __typename.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If __typename is missing, check throws an IllegalStateException with this message before
      // the fragment adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }
      // Returns the reader to the start of the object, so the fragment adapter sees every key,
      // including those skipped above. This needs the buffered reader created by the obj(true)
      // wrapper in the parent.
      reader.rewind()
      // The fragment adapter reads from this same object; which keys it uses is decided in
      // OpeningHoursFragmentImpl_ResponseAdapter.
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader, customScalarAdapters)
      // The model keeps the type name next to the parsed fragment.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours(
        __typename = __typename,
        openingHoursFragment = openingHoursFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the object that the
     * parent's buffered wrapper opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours,
    ) {
      // The type name is written before any fragment field.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Receives the nested fragment model, not this wrapper model.
      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * @return [SpecialOpeningHour] fields serialized as response format
   */
  public object SpecialOpeningHour :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.SpecialOpeningHour> {
    /**
     * Same two-pass pattern as OpeningHours, but hands off to SpecialOpeningHoursFragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads one element of a special-opening-hours list; the list adapter in Site supplies each
     * element as its own buffered object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.SpecialOpeningHour {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws an IllegalStateException when the element has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }
      // Needs the buffered reader from SpecialOpeningHour.obj(true) in Site; after this, the
      // fragment adapter starts again from the object's first key.
      reader.rewind()
      // Reads the rewound object with the special-opening-hours fragment adapter.
      val specialOpeningHoursFragment =
          SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader, customScalarAdapters)
      // Builds the element from the type name and the parsed fragment.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.SpecialOpeningHour(
        __typename = __typename,
        specialOpeningHoursFragment = specialOpeningHoursFragment
      )
    }

    /**
     * Writes __typename, then the fragment's fields into the same object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.SpecialOpeningHour,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter receives only the nested fragment model.
      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }

  /**
   * @return [DriveOpeningHours] fields serialized as response format
   */
  public object DriveOpeningHours :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveOpeningHours> {
    /**
     * Parses drive opening hours with the same fragment adapter as OpeningHours, but builds the
     * DriveOpeningHours model.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes: find __typename, then rewind and read the whole object as an
     * OpeningHoursFragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveOpeningHours {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A drive opening-hours object without __typename fails at this point.
      check(__typename != null) {
        "__typename was not found"
      }
      // This rewind depends on the buffering requested by DriveOpeningHours.obj(true) in Site.
      reader.rewind()
      // Uses the same fragment adapter as regular opening hours, so both are parsed identically.
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader, customScalarAdapters)
      // Wraps the type name and the fragment in the drive-specific model.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveOpeningHours(
        __typename = __typename,
        openingHoursFragment = openingHoursFragment
      )
    }

    /**
     * Mirrors OpeningHours.toJson for the drive model.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveOpeningHours,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * @return [DriveSpecialOpeningHour] fields serialized as response format
   */
  public object DriveSpecialOpeningHour :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveSpecialOpeningHour> {
    /**
     * Two-pass adapter for drive special opening hours; it shares the SpecialOpeningHoursFragment
     * adapter with SpecialOpeningHour.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Each element of the driveSpecialOpeningHours list reaches this method as its own buffered
     * object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveSpecialOpeningHour {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws before any fragment field is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinds to the element's first key, which depends on the buffering set up in Site.
      reader.rewind()
      // Parses the rewound element with the special-opening-hours fragment adapter.
      val specialOpeningHoursFragment =
          SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.fromJson(reader, customScalarAdapters)
      // Builds the drive-specific element model.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveSpecialOpeningHour(
        __typename = __typename,
        specialOpeningHoursFragment = specialOpeningHoursFragment
      )
    }

    /**
     * Writes __typename, followed by the fragment's fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.DriveSpecialOpeningHour,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SpecialOpeningHoursFragmentImpl_ResponseAdapter.SpecialOpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.specialOpeningHoursFragment)
    }
  }

  /**
   * @return [PickupPoint] fields serialized as response format
   */
  public object PickupPoint :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.PickupPoint> {
    /**
     * Six names, indexes 0 to 5.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "network", "label", "address",
        "openingHours", "parcelRetentionDuration")

    /**
     * Reads a pickup point: id, network and label are required strings, and the rest are nullable.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.PickupPoint {
      var __id: String? = null
      var __network: String? = null
      var __label: String? = null
      var __address: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address2? = null
      var __openingHours: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours1? = null
      var __parcelRetentionDuration: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for any of these three keys fails inside StringAdapter.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __network = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
          // The pickup point's address is read with Address2, which holds a Location1.
          3 -> __address = Address2.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Buffered so that OpeningHours1.fromJson can rewind; the nullable layer accepts a JSON
          // null.
          4 -> __openingHours = OpeningHours1.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          5 -> __parcelRetentionDuration = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Three fields are asserted; address, openingHours and parcelRetentionDuration may be null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.PickupPoint(
        id = __id!!,
        network = __network!!,
        label = __label!!,
        address = __address,
        openingHours = __openingHours,
        parcelRetentionDuration = __parcelRetentionDuration
      )
    }

    /**
     * Writes the six keys in RESPONSE_NAMES order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.PickupPoint,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("network")
      StringAdapter.toJson(writer, customScalarAdapters, value.network)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("address")
      Address2.obj().nullable().toJson(writer, customScalarAdapters,
          value.address)

      writer.name("openingHours")
      // Writes through the buffered wrapper, so the type name and the fragment's fields end up in
      // one object.
      OpeningHours1.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.openingHours)

      writer.name("parcelRetentionDuration")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.parcelRetentionDuration)
    }
  }

  /**
   * @return [Address2] fields serialized as response format
   */
  public object Address2 :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address2> {
    /**
     * Same four keys as Address1, read the same way.
     */
    public val RESPONSE_NAMES: List<String> = listOf("streetAddress", "postalCode",
        "addressLocality", "location")

    /**
     * Reads a pickup point's address; every field may be null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address2 {
      var __streetAddress: String? = null
      var __postalCode: String? = null
      var __addressLocality: String? = null
      var __location: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __streetAddress = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> __postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __addressLocality = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Coordinates are read with Location1, the pickup-point counterpart of Location.
          3 -> __location = Location1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There are no assertions, so an empty object gives an Address2 with all fields null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address2(
        streetAddress = __streetAddress,
        postalCode = __postalCode,
        addressLocality = __addressLocality,
        location = __location
      )
    }

    /**
     * Writes the four keys, with JSON null for unset fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Address2,
    ) {
      writer.name("streetAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)

      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

      writer.name("addressLocality")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.addressLocality)

      writer.name("location")
      Location1.obj().nullable().toJson(writer, customScalarAdapters,
          value.location)
    }
  }

  /**
   * @return [Location1] fields serialized as response format
   */
  public object Location1 :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location1> {
    /**
     * Two nullable coordinate keys, as in Location.
     */
    public val RESPONSE_NAMES: List<String> = listOf("lat", "lon")

    /**
     * Reads the coordinates of a pickup point.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location1 {
      var __lat: Double? = null
      var __lon: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __lat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> __lon = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each coordinate may be null on its own.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location1(
        lat = __lat,
        lon = __lon
      )
    }

    /**
     * Writes lat, then lon, each possibly as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Location1,
    ) {
      writer.name("lat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lat)

      writer.name("lon")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.lon)
    }
  }

  /**
   * @return [OpeningHours1] fields serialized as response format
   */
  public object OpeningHours1 :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours1> {
    /**
     * Only __typename is read directly, as in OpeningHours.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two-pass read of a pickup point's opening hours that ends in OpeningHoursFragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws an IllegalStateException here when __typename is missing.
      check(__typename != null) {
        "__typename was not found"
      }
      // This rewind depends on OpeningHours1.obj(true) in PickupPoint, which gives a reader that
      // can return to the start of the object.
      reader.rewind()
      // Reads the rewound object with the shared opening-hours fragment adapter.
      val openingHoursFragment =
          OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.fromJson(reader, customScalarAdapters)
      // Wraps the type name and the fragment in the pickup-point model.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours1(
        __typename = __typename,
        openingHoursFragment = openingHoursFragment
      )
    }

    /**
     * Writes __typename, then the fragment's fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.OpeningHours1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OpeningHoursFragmentImpl_ResponseAdapter.OpeningHoursFragment.toJson(writer,
          customScalarAdapters, value.openingHoursFragment)
    }
  }

  /**
   * @return [Package] fields serialized as response format
   */
  public object Package :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Package> {
    /**
     * Four names; every value is nullable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "trackingUrl", "quantity",
        "deliveryDate")

    /**
     * Reads one parcel. A JSON null element has already become null in the parent's nullable
     * element layer, so this only runs for actual objects.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Package {
      var __id: String? = null
      var __trackingUrl: String? = null
      var __quantity: Int? = null
      var __deliveryDate: LocalDate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The package id is a nullable string, unlike Item's required Int id.
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __trackingUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null is handled by the nullable wrapper; any other value goes to the registered
          // LocalDate adapter.
          3 -> __deliveryDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no assertions, so an empty object yields a Package with all fields null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Package(
        id = __id,
        trackingUrl = __trackingUrl,
        quantity = __quantity,
        deliveryDate = __deliveryDate
      )
    }

    /**
     * Writes the four keys; deliveryDate goes through the same scalar adapter as reading.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Package,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("trackingUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingUrl)

      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)

      writer.name("deliveryDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.deliveryDate)
    }
  }

  /**
   * @return [Item] fields serialized as response format
   */
  public object Item : Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Item> {
    /**
     * Eleven names, indexes 0 to 10.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "product", "quantity", "status",
        "isCanceled", "warrantyEndDate", "amountWithTaxes", "amountWithoutTaxes",
        "amountOfRecyclingTaxes", "amountOfPrivateCopyingTaxes", "packages")

    /**
     * Reads one purchased line item.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Item {
      // The item id is an Int, while the purchase id is a String.
      var __id: Int? = null
      var __product: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Product? = null
      var __quantity: Int? = null
      var __status: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Status? = null
      var __isCanceled: Boolean? = null
      var __warrantyEndDate: LocalDate? = null
      var __amountWithTaxes: Double? = null
      var __amountWithoutTaxes: Double? = null
      var __amountOfRecyclingTaxes: Double? = null
      var __amountOfPrivateCopyingTaxes: Double? = null
      var __packages: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = IntAdapter.fromJson(reader, customScalarAdapters)
          // product is a required object with no nullable layer.
          1 -> __product = Product.obj().fromJson(reader, customScalarAdapters)
          2 -> __quantity = IntAdapter.fromJson(reader, customScalarAdapters)
          // status may be null; when it is present, both its code and label are required.
          3 -> __status = Status.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> __isCanceled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A nullable date, read through the registered LocalDate adapter.
          5 -> __warrantyEndDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          // The four amounts are required Doubles; an amount written as 10 becomes 10.0.
          6 -> __amountWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> __amountWithoutTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> __amountOfRecyclingTaxes = DoubleAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> __amountOfPrivateCopyingTaxes =
              DoubleAdapter.fromJson(reader, customScalarAdapters)
          // A list of strings with no nullable layer at either level: "packages": null fails, and
          // so does a null entry inside the array. The strings are kept as read; nothing here
          // links them to a delivery modality's packages.
          10 -> __packages = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Nine fields are asserted; only status and warrantyEndDate may be null.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Item(
        id = __id!!,
        product = __product!!,
        quantity = __quantity!!,
        status = __status,
        isCanceled = __isCanceled!!,
        warrantyEndDate = __warrantyEndDate,
        amountWithTaxes = __amountWithTaxes!!,
        amountWithoutTaxes = __amountWithoutTaxes!!,
        amountOfRecyclingTaxes = __amountOfRecyclingTaxes!!,
        amountOfPrivateCopyingTaxes = __amountOfPrivateCopyingTaxes!!,
        packages = __packages!!
      )
    }

    /**
     * Writes the eleven keys in RESPONSE_NAMES order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Item,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("product")
      Product.obj().toJson(writer, customScalarAdapters, value.product)

      writer.name("quantity")
      IntAdapter.toJson(writer, customScalarAdapters, value.quantity)

      writer.name("status")
      Status.obj().nullable().toJson(writer, customScalarAdapters,
          value.status)

      writer.name("isCanceled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCanceled)

      writer.name("warrantyEndDate")
      // A null warranty date is written as JSON null.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.warrantyEndDate)

      writer.name("amountWithTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithTaxes)

      writer.name("amountWithoutTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountWithoutTaxes)

      writer.name("amountOfRecyclingTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountOfRecyclingTaxes)

      writer.name("amountOfPrivateCopyingTaxes")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amountOfPrivateCopyingTaxes)

      writer.name("packages")
      // The non-null string list is always written as an array.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.packages)
    }
  }

  /**
   * @return [Product] fields serialized as response format
   */
  public object Product :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Product> {
    /**
     * Five names, indexes 0 to 4.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reference", "commercialLabel", "image",
        "condition", "notices")

    /**
     * Reads the product of a line item.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Product {
      var __reference: String? = null
      var __commercialLabel: String? = null
      var __image: String? = null
      var __condition: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Condition? = null
      var __notices: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reference and commercialLabel are required strings; image may be null.
          0 -> __reference = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __commercialLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so that Condition.fromJson can rewind; the nullable layer turns a JSON null
          // into null.
          3 -> __condition = Condition.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // A nullable list of non-null strings: null gives null, but a null entry inside the
          // array fails.
          4 -> __notices = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Two fields are asserted: reference and commercialLabel.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Product(
        reference = __reference!!,
        commercialLabel = __commercialLabel!!,
        image = __image,
        condition = __condition,
        notices = __notices
      )
    }

    /**
     * Writes the five keys in order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Product,
    ) {
      writer.name("reference")
      StringAdapter.toJson(writer, customScalarAdapters, value.reference)

      writer.name("commercialLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.commercialLabel)

      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)

      writer.name("condition")
      // Buffered writing merges the type name and the fragment's fields into one object.
      Condition.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.condition)

      writer.name("notices")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.notices)
    }
  }

  /**
   * @return [Condition] fields serialized as response format
   */
  public object Condition :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Condition> {
    /**
     * Only __typename is read directly; the rest of the object goes to the product-condition
     * fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two-pass read: find __typename, rewind, then parse the whole object as a
     * ProductConditionFragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Condition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws an IllegalStateException when the condition object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }
      // Relies on Condition.obj(true) in Product for a reader that can return to the start of the
      // object.
      reader.rewind()
      // The fragment adapter parses the rewound object from its first key.
      val productConditionFragment =
          ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.fromJson(reader, customScalarAdapters)
      // Keeps the type name next to the parsed fragment.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Condition(
        __typename = __typename,
        productConditionFragment = productConditionFragment
      )
    }

    /**
     * Writes __typename, then the fragment's fields.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Condition,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes into the object that the buffered wrapper in Product opened.
      ProductConditionFragmentImpl_ResponseAdapter.ProductConditionFragment.toJson(writer,
          customScalarAdapters, value.productConditionFragment)
    }
  }

  /**
   * @return [Status] fields serialized as response format
   */
  public object Status :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Status> {
    /**
     * Same keys as OrderStatus, with an Int code and a String label.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "label")

    /**
     * Reads the status object of a line item.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Status {
      var __code: Int? = null
      var __label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // code is read as an Int, as in OrderStatus.
          0 -> __code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once a status object is present, both of its fields are required.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Status(
        code = __code!!,
        label = __label!!
      )
    }

    /**
     * Writes code, then label.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Status,
    ) {
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * @return [Invoice] fields serialized as response format
   */
  public object Invoice :
      Adapter<com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Invoice> {
    /**
     * Two names, indexes 0 and 1.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sequenceId", "pdf")

    /**
     * Reads one invoice entry.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Invoice {
      var __sequenceId: String? = null
      var __pdf: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both values are required strings; a JSON null fails here.
          0 -> __sequenceId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __pdf = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An invoice missing either key throws at the assertion.
      return com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Invoice(
        sequenceId = __sequenceId!!,
        pdf = __pdf!!
      )
    }

    /**
     * Writes sequenceId, then pdf, both as JSON strings.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.PurchaseFragment.Invoice,
    ) {
      writer.name("sequenceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sequenceId)

      writer.name("pdf")
      StringAdapter.toJson(writer, customScalarAdapters, value.pdf)
    }
  }
}
