/*
 * Converts the purchase-detail GraphQL fragment between Apollo's streaming JSON and its Kotlin
 * model, in both directions. The top-level adapter matches each key against RESPONSE_NAMES and
 * stores the value in a local variable. Nested objects go to the sibling adapters declared below.
 * Once the object is read, it checks the required fields with missingField and builds the model.
 * Each nested adapter reads only __typename, rewinds, and hands the same object to another
 * fragment's adapter for the remaining fields. On output it writes __typename and lets that
 * fragment adapter add its fields to the same JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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
import com.elsavia.data.models.graphql.type.PurchaseReturnability
import com.elsavia.data.models.graphql.type.adapter.PurchaseReturnability_ResponseAdapter
import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object PurchaseDetailFragmentImpl_ResponseAdapter {
  public object PurchaseDetailFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment> {
    /**
     * The position of each name is the index selectName returns and the when branch that handles
     * it: "date" is index 2, so it lands in branch 2. Adding or reordering a name means changing
     * the matching branch, or values go into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("barCode", "buybackPrice", "date", "id", "mkpSaleId", "invoices", "products", "purchaseOrigin", "sequencer", "status", "totalPrice", "isCancelable", "returnability")

    /**
     * Expects the reader to be positioned inside the object already, since nothing here opens or
     * closes it. The obj() wrapper or the caller does that.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment {
      // Every local starts as null so that a key absent from the response can be told apart after
      // the loop. A key that appears twice is simply overwritten by its later value.
      var barCode: String? = null
      var buybackPrice: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.BuybackPrice? = null
      var date: LocalDate? = null
      var id: String? = null
      var mkpSaleId: String? = null
      var invoices: List<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Invoice?>? = null
      var products: List<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Product>? = null
      var purchaseOrigin: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.PurchaseOrigin? = null
      var sequencer: List<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Sequencer?>? = null
      var status: Int? = null
      var totalPrice: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.TotalPrice? = null
      var isCancelable: Boolean? = null
      var returnability: PurchaseReturnability? = null

      // Loops until selectName reports no further matching name, which lands in the else branch
      // and breaks. Keys are consumed in whatever order the response sends them, not the order of
      // RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable: an absent key and a JSON null both leave barCode null.
          0 -> barCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // obj(true) asks for a buffered object adapter, which is what allows the nested
          // BuybackPrice adapter to rewind. nullable() turns a JSON null into a null value without
          // calling it.
          1 -> buybackPrice = BuybackPrice.obj(true).nullable().fromJson(reader, customScalarAdapters)

          // The LocalDate value comes from whatever adapter customScalarAdapters supplies for this
          // scalar type. toJson uses the same lookup, so reading and writing stay consistent.
          2 -> date = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).fromJson(reader, customScalarAdapters)

          // StringAdapter is non-nullable, so a JSON null here fails instead of yielding null.
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

          4 -> mkpSaleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // Both the list and its elements may be null. For example, [null, {...}] gives a
          // two-element list whose first entry is null.
          5 -> invoices = Invoice.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          // Unlike invoices, neither the list nor its elements are wrapped in nullable(), so a
          // null element fails the read.
          6 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)

          // purchaseOrigin is a required object with no nullable() wrapper.
          7 -> purchaseOrigin = PurchaseOrigin.obj(true).fromJson(reader, customScalarAdapters)

          // Same nullability shape as invoices: an optional list whose elements may each be null.
          8 -> sequencer = Sequencer.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          9 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          10 -> totalPrice = TotalPrice.obj(true).nullable().fromJson(reader, customScalarAdapters)

          // isCancelable is non-nullable and is checked as required after the loop.
          11 -> isCancelable = BooleanAdapter.fromJson(reader, customScalarAdapters)

          // The enum conversion is delegated entirely to the PurchaseReturnability adapter.
          12 -> returnability = PurchaseReturnability_ResponseAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // missingField throws and never returns, which is what lets these locals be passed as
      // non-null to the constructor below. barCode, buybackPrice, mkpSaleId, invoices, sequencer,
      // status and totalPrice are not checked, so if absent they simply stay null.
      if (date == null) {
        missingField(reader, "date")
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (products == null) {
        missingField(reader, "products")
      }
      if (purchaseOrigin == null) {
        missingField(reader, "purchaseOrigin")
      }
      if (isCancelable == null) {
        missingField(reader, "isCancelable")
      }
      if (returnability == null) {
        missingField(reader, "returnability")
      }
      // Builds the model from the locals. The required ones have been proven non-null by the
      // checks above.
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment(
        barCode = barCode,
        buybackPrice = buybackPrice,
        date = date,
        id = id,
        mkpSaleId = mkpSaleId,
        invoices = invoices,
        products = products,
        purchaseOrigin = purchaseOrigin,
        sequencer = sequencer,
        status = status,
        totalPrice = totalPrice,
        isCancelable = isCancelable,
        returnability = returnability
      )
    }

    /**
     * Writes every field, nulls included, in the same order as RESPONSE_NAMES. Like fromJson, it
     * expects the enclosing JSON object to be opened and closed by the caller.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment,
    ) {
      writer.name("barCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.barCode)
      writer.name("buybackPrice")
      // With nullable(), a null buybackPrice is written as JSON null rather than being omitted.
      BuybackPrice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buybackPrice)
      writer.name("date")
      // Uses the same custom scalar lookup as fromJson, so a date that is read and then written
      // goes through one adapter both ways.
      customScalarAdapters.responseAdapterFor<LocalDate>(
          com.elsavia.data.models.graphql.type.LocalDate.type).toJson(writer, customScalarAdapters, value.date)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mkpSaleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mkpSaleId)
      writer.name("invoices")
      // The wrappers mirror the read side: the list or any element may be written as null.
      Invoice.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.invoices)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters,
          value.products)
      writer.name("purchaseOrigin")
      PurchaseOrigin.obj(true).toJson(writer, customScalarAdapters,
          value.purchaseOrigin)
      writer.name("sequencer")
      // Same wrapper chain as invoices, so the nullability rules for reading and writing match.
      Sequencer.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.sequencer)
      writer.name("status")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("totalPrice")
      TotalPrice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.totalPrice)
      writer.name("isCancelable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelable)
      writer.name("returnability")
      // Writes the enum through the same adapter used to read it.
      PurchaseReturnability_ResponseAdapter.toJson(writer, customScalarAdapters, value.returnability)
    }
  }

  /**
   * Models an object whose only direct selection is __typename; all of its other fields come from
   * the amount fragment.
   */
  public object TotalPrice :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.TotalPrice> {
    /**
     * Only __typename is matched here, so the loop in fromJson picks it up and ends without
     * assigning anything else.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.TotalPrice {
      var __typename: String? = null

      // By the time this loop breaks, the reader has advanced past __typename and any keys before
      // it, which is why a rewind must follow.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Returns the buffered reader to the start of the same object so the amount fragment adapter
      // can read it from its first key. Without this, that adapter would start mid-object and miss
      // earlier fields.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check comes only after the fragment read, so a missing __typename still
      // fails, but after the fragment data has been parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.TotalPrice(
          __typename = __typename, amountFragment = amountFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.TotalPrice,
    ) {
      // __typename and the fragment's fields go into one flat JSON object, with no nested key for
      // the fragment. This is the same shape that fromJson reads back after its rewind.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Same read and write pattern as TotalPrice, with the amount fragment also supplying every field
   * except __typename.
   */
  public object BuybackPrice :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.BuybackPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.BuybackPrice {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The rewind is required for the same reason as in TotalPrice: the name loop has already
      // moved the reader forward in this object.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.BuybackPrice(
          __typename = __typename, amountFragment = amountFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.BuybackPrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the amount fragment's fields directly after __typename in the same object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Handles one non-null invoice element. Null entries in the invoices list are handled by the
   * nullable() wrapper and never reach this adapter.
   */
  public object Invoice :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Invoice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Invoice {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewinding lets the invoice fragment adapter reread the object from its start, __typename
      // included if it selects it.
      reader.rewind()
      val purchaseInvoiceFragment =
          PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Invoice(
          __typename = __typename, purchaseInvoiceFragment = purchaseInvoiceFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Invoice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the invoice fragment's fields into the same object right after __typename.
      PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.toJson(writer,
          customScalarAdapters, value.purchaseInvoiceFragment)
    }
  }

  /**
   * Handles one element of the products list. That list allows no null entries, so every element
   * goes through this adapter.
   */
  public object Product :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Product> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Product {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The product fragment adapter rereads the whole buffered object, which the rewind makes
      // possible.
      reader.rewind()
      val anyPurchaseProductFragment =
          AnyPurchaseProductFragmentImpl_ResponseAdapter.AnyPurchaseProductFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Product(
          __typename = __typename, anyPurchaseProductFragment = anyPurchaseProductFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The product fragment contributes its fields to the same flat object after __typename.
      AnyPurchaseProductFragmentImpl_ResponseAdapter.AnyPurchaseProductFragment.toJson(writer,
          customScalarAdapters, value.anyPurchaseProductFragment)
    }
  }

  /**
   * Handles the required purchaseOrigin object, with its fields coming from the origin fragment.
   */
  public object PurchaseOrigin :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.PurchaseOrigin> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.PurchaseOrigin {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Needed for the same reason as in the other nested adapters: the origin fragment must see
      // the object from its first key.
      reader.rewind()
      val purchaseOriginFragment =
          PurchaseOriginFragmentImpl_ResponseAdapter.PurchaseOriginFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.PurchaseOrigin(
          __typename = __typename, purchaseOriginFragment = purchaseOriginFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.PurchaseOrigin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The origin fragment's fields are appended after __typename in the same object.
      PurchaseOriginFragmentImpl_ResponseAdapter.PurchaseOriginFragment.toJson(writer,
          customScalarAdapters, value.purchaseOriginFragment)
    }
  }

  /**
   * Handles one non-null sequencer element. As with invoices, null list entries are absorbed by
   * the nullable() wrapper before reaching it.
   */
  public object Sequencer :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Sequencer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Sequencer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Rewinds so the sequencer fragment adapter reads the object from its first key instead of
      // the position left by the name loop.
      reader.rewind()
      val purchaseDetailItemSequencerFragment =
          PurchaseDetailItemSequencerFragmentImpl_ResponseAdapter.PurchaseDetailItemSequencerFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Sequencer(
          __typename = __typename,
          purchaseDetailItemSequencerFragment = purchaseDetailItemSequencerFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.PurchaseDetailFragment.Sequencer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The sequencer fragment's fields follow __typename in the same JSON object, matching what
      // fromJson expects to read back.
      PurchaseDetailItemSequencerFragmentImpl_ResponseAdapter.PurchaseDetailItemSequencerFragment.toJson(writer,
          customScalarAdapters, value.purchaseDetailItemSequencerFragment)
    }
  }
}
