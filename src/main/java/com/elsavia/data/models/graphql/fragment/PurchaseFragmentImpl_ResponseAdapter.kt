/*
 * Reads and writes a purchase GraphQL response object with Apollo's streaming JsonReader and
 * JsonWriter. The PurchaseFragment adapter matches each key to its position in RESPONSE_NAMES and
 * stores the value in a nullable local. It then builds the model, failing through missingField
 * when a required field never appeared. Six small adapters handle its nested objects. Each reads
 * only __typename, rewinds the reader and hands the same object to another fragment adapter. Each
 * is wrapped with obj(true), which buffers the object so the rewind works, and writing mirrors
 * this by putting __typename and the fragment's fields into one JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.threeten.bp.LocalDateTime

/**
 * Only PurchaseFragment maps the top-level object; the other six adapters are reached only through
 * its fields.
 */
public object PurchaseFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the billingAddress field: it keeps __typename itself and leaves every other key of
   * the object to BillingAddressFragmentImpl_ResponseAdapter.
   */
  public object BillingAddress :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment.BillingAddress> {
    /**
     * Holds only __typename, so selectName can match index 0 and nothing else; the remaining keys
     * are read by the fragment adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment.BillingAddress {
      // Stays null when the object has no __typename key, which makes the constructor below fail
      // through missingField.
      var __typename: String? = null

      // Loops while the matched key is __typename. For {"__typename":"A","city":"B"}, the first
      // call gives 0 and "A" is read; the next call does not give 0, so the loop ends. If the key
      // appeared twice, the last value would win.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      // Must come after the rewind, because the fragment adapter starts from the object's first
      // key and picks out its own fields.
      val billingAddressFragment =
          BillingAddressFragmentImpl_ResponseAdapter.BillingAddressFragment.fromJson(reader,
          customScalarAdapters)

      // Only __typename is checked here; the fragment result is passed through as returned.
      return com.elsavia.data.models.graphql.fragment.PurchaseFragment.BillingAddress(
        __typename = __typename ?: missingField(reader, "__typename"),
        billingAddressFragment = billingAddressFragment
      )
    }

    /**
     * The obj wrapper around this adapter opens and closes the JSON object, so this method only
     * writes names and values into it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment.BillingAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, giving a flat object
      // rather than a nested one, which matches how fromJson reads both parts from one object.
      BillingAddressFragmentImpl_ResponseAdapter.BillingAddressFragment.toJson(writer,
          customScalarAdapters, value.billingAddressFragment)
    }
  }

  /**
   * Same pattern as BillingAddress, used for each element of the breadcrumb list; the
   * non-__typename part of each element is read by OrderStateFragmentImpl_ResponseAdapter.
   */
  public object Breadcrumb :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment.Breadcrumb> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment.Breadcrumb {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      // Reads from the rewound start of the element, so the fields it needs can appear before or
      // after __typename.
      val orderStateFragment =
          OrderStateFragmentImpl_ResponseAdapter.OrderStateFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseFragment.Breadcrumb(
        __typename = __typename ?: missingField(reader, "__typename"),
        orderStateFragment = orderStateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment.Breadcrumb,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OrderStateFragmentImpl_ResponseAdapter.OrderStateFragment.toJson(writer,
          customScalarAdapters, value.orderStateFragment)
    }
  }

  /**
   * Same pattern, used for each element of deliveryModalities, with
   * DeliveryModalityFragmentImpl_ResponseAdapter doing the rest.
   */
  public object DeliveryModality :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment.DeliveryModality> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment.DeliveryModality {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      val deliveryModalityFragment =
          DeliveryModalityFragmentImpl_ResponseAdapter.DeliveryModalityFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseFragment.DeliveryModality(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryModalityFragment = deliveryModalityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment.DeliveryModality,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DeliveryModalityFragmentImpl_ResponseAdapter.DeliveryModalityFragment.toJson(writer,
          customScalarAdapters, value.deliveryModalityFragment)
    }
  }

  /**
   * Same pattern for each element of invoices; it shares
   * PurchaseInvoiceFragmentImpl_ResponseAdapter with MkpInvoice.
   */
  public object Invoice :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment.Invoice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment.Invoice {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      val purchaseInvoiceFragment =
          PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseFragment.Invoice(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseInvoiceFragment = purchaseInvoiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment.Invoice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.toJson(writer,
          customScalarAdapters, value.purchaseInvoiceFragment)
    }
  }

  /**
   * Reads exactly what Invoice reads, through the same fragment adapter; the two differ only in
   * the model type they build.
   */
  public object MkpInvoice :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment.MkpInvoice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment.MkpInvoice {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      val purchaseInvoiceFragment =
          PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseFragment.MkpInvoice(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseInvoiceFragment = purchaseInvoiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment.MkpInvoice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.toJson(writer,
          customScalarAdapters, value.purchaseInvoiceFragment)
    }
  }

  /**
   * Same pattern for the single orderStatus object, with OrderStatusFragmentImpl_ResponseAdapter
   * reading the rest.
   */
  public object OrderStatus :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment.OrderStatus> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment.OrderStatus {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment is read from the same object, so go back to its start
      reader.rewind()
      val orderStatusFragment =
          OrderStatusFragmentImpl_ResponseAdapter.OrderStatusFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.PurchaseFragment.OrderStatus(
        __typename = __typename ?: missingField(reader, "__typename"),
        orderStatusFragment = orderStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment.OrderStatus,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OrderStatusFragmentImpl_ResponseAdapter.OrderStatusFragment.toJson(writer,
          customScalarAdapters, value.orderStatusFragment)
    }
  }

  /**
   * Maps the whole purchase object; it is the entry point that calls the six nested adapters
   * above.
   */
  public object PurchaseFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseFragment> {
    /**
     * A name's position here is its branch number in fromJson's when: "nbOfProducts" is at 5 and
     * "mkpVendorName" at 19. Inserting or reordering a name shifts every later branch, so the list
     * and the branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "creationDate", "breadcrumb", "orderStatus",
        "origin", "nbOfProducts", "deposit", "amountDue", "amountWithTaxes",
        "amountOfDeliveryFeesWithTaxes", "currency", "billingAddress", "deliveryModalities",
        "invoices", "mkpInvoices", "isInProgress", "isCanceled", "isMkp", "mkpVendorId",
        "mkpVendorName")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.PurchaseFragment {
      // Every field starts as null so the constructor call can tell a key that never arrived from
      // one that did.
      var id: String? = null
      var creationDate: LocalDateTime? = null
      var breadcrumb: List<com.elsavia.data.models.graphql.fragment.PurchaseFragment.Breadcrumb>? = null
      var orderStatus: com.elsavia.data.models.graphql.fragment.PurchaseFragment.OrderStatus? = null
      var origin: String? = null
      var nbOfProducts: Int? = null
      var deposit: Double? = null
      var amountDue: Double? = null
      var amountWithTaxes: Double? = null
      var amountOfDeliveryFeesWithTaxes: Double? = null
      var currency: String? = null
      var billingAddress: com.elsavia.data.models.graphql.fragment.PurchaseFragment.BillingAddress? = null
      var deliveryModalities: List<com.elsavia.data.models.graphql.fragment.PurchaseFragment.DeliveryModality>? = null
      var invoices: List<com.elsavia.data.models.graphql.fragment.PurchaseFragment.Invoice>? = null
      var mkpInvoices: List<com.elsavia.data.models.graphql.fragment.PurchaseFragment.MkpInvoice>? = null
      var isInProgress: Boolean? = null
      var isCanceled: Boolean? = null
      var isMkp: Boolean? = null
      var mkpVendorId: Int? = null
      var mkpVendorName: String? = null

      // Keys are accepted in whatever order the response has them. The else branch ends the loop
      // once selectName returns an index outside 0..19.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // creationDate is a custom scalar. Its adapter is looked up in customScalarAdapters by
          // the schema's LocalDateTime type, and it produces a threeten LocalDateTime.
          1 -> creationDate = customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).fromJson(reader, customScalarAdapters)
          // The whole list may be JSON null, but each element goes through an obj adapter without
          // nullable(); obj(true) buffers each element so Breadcrumb can rewind it.
          2 -> breadcrumb = Breadcrumb.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // A single nullable object rather than a list, still buffered for OrderStatus's rewind.
          3 -> orderStatus = OrderStatus.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The Nullable adapters accept JSON null and leave the local null; origin, currency,
          // mkpVendorId and mkpVendorName rely on this.
          4 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter, DoubleAdapter and BooleanAdapter are the non-null variants, matching
          // fields that the constructor below requires.
          5 -> nbOfProducts = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> deposit = DoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> amountDue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          8 -> amountWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> amountOfDeliveryFeesWithTaxes = DoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the list fields, billingAddress has no nullable() wrapper and is required when
          // the model is built.
          11 -> billingAddress = BillingAddress.obj(true).fromJson(reader, customScalarAdapters)
          12 -> deliveryModalities = DeliveryModality.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          13 -> invoices = Invoice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          14 -> mkpInvoices = MkpInvoice.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          15 -> isInProgress = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> isCanceled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> isMkp = BooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> mkpVendorId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          19 -> mkpVendorName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required and optional fields differ here. A response without "deposit" reaches
      // missingField(reader, "deposit") and the parse fails. A response without "currency" or
      // "invoices" simply leaves that property null.
      return com.elsavia.data.models.graphql.fragment.PurchaseFragment(
        id = id ?: missingField(reader, "id"),
        creationDate = creationDate ?: missingField(reader, "creationDate"),
        breadcrumb = breadcrumb,
        orderStatus = orderStatus,
        origin = origin,
        nbOfProducts = nbOfProducts ?: missingField(reader, "nbOfProducts"),
        deposit = deposit ?: missingField(reader, "deposit"),
        amountDue = amountDue ?: missingField(reader, "amountDue"),
        amountWithTaxes = amountWithTaxes ?: missingField(reader, "amountWithTaxes"),
        amountOfDeliveryFeesWithTaxes = amountOfDeliveryFeesWithTaxes ?: missingField(reader, "amountOfDeliveryFeesWithTaxes"),
        currency = currency,
        billingAddress = billingAddress ?: missingField(reader, "billingAddress"),
        deliveryModalities = deliveryModalities,
        invoices = invoices,
        mkpInvoices = mkpInvoices,
        isInProgress = isInProgress ?: missingField(reader, "isInProgress"),
        isCanceled = isCanceled ?: missingField(reader, "isCanceled"),
        isMkp = isMkp ?: missingField(reader, "isMkp"),
        mkpVendorId = mkpVendorId,
        mkpVendorName = mkpVendorName
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, using for each the same adapter chain as
     * fromJson. A name is written even when its value is null, so null optional fields appear as
     * JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("creationDate")
      // Uses the same registered scalar adapter as reading, so the text form of creationDate is
      // whatever that adapter produces.
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type).toJson(writer, customScalarAdapters, value.creationDate)

      writer.name("breadcrumb")
      // A null breadcrumb list is written as JSON null by nullable(); otherwise each element
      // becomes its own object through Breadcrumb.
      Breadcrumb.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.breadcrumb)

      writer.name("orderStatus")
      OrderStatus.obj(true).nullable().toJson(writer, customScalarAdapters, value.orderStatus)

      writer.name("origin")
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

      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)

      writer.name("billingAddress")
      // No nullable() wrapper here, matching fromJson, where billingAddress is required.
      BillingAddress.obj(true).toJson(writer, customScalarAdapters, value.billingAddress)

      writer.name("deliveryModalities")
      // The three list fields are written the same way as breadcrumb, each element flattened by
      // its adapter's toJson.
      DeliveryModality.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.deliveryModalities)

      writer.name("invoices")
      Invoice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.invoices)

      writer.name("mkpInvoices")
      MkpInvoice.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.mkpInvoices)

      writer.name("isInProgress")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInProgress)

      writer.name("isCanceled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCanceled)

      writer.name("isMkp")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMkp)

      writer.name("mkpVendorId")
      // Written through NullableIntAdapter, so a missing vendor id is emitted as JSON null next to
      // the required Boolean flags above.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.mkpVendorId)

      writer.name("mkpVendorName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mkpVendorName)
    }
  }
}
