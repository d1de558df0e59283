/*
 * Converts a purchase-detail GraphQL response object to and from its Kotlin model through the
 * Apollo adapter API. The top-level PurchaseDetailFragment adapter reads fields by name in a
 * single pass and hands each nested object to one of the smaller adapters declared beside it. Most
 * nested adapters read only __typename themselves, rewind the reader, and let a shared fragment
 * adapter read the same object again. Product instead checks the concrete __typename and reads
 * only the fragments whose type condition matches. Writing follows the same shapes in reverse,
 * placing the nested fragment's fields in the same JSON object as __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.apollo.queries.type.PurchaseReturnability
import com.elsavia.apollo.queries.type.adapter.PurchaseReturnability_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "MemberVisibilityCanBePrivate", "WildcardImport", "ClassName",
    "UnnecessaryVariable")
/**
 * Holds one adapter object for the fragment and one for each nested object type it selects. The
 * nested adapters keep no state between calls.
 */
object PurchaseDetailFragmentImpl_ResponseAdapter {

  /**
   * Parses a buyback price object by combining its __typename with an amount fragment read from
   * the same JSON object.
   */
  public object BuybackPrice :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.BuybackPrice> {
    /**
     * Only __typename is selected here because the fragment adapter reads all other keys itself
     * after the rewind below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.BuybackPrice {
      var __typename: String? = null

      // selectName gives the index of a name in RESPONSE_NAMES. Any result other than 0 ends the
      // loop, including the result the reader gives once no listed name remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already consumed keys of this object, so rewinding returns the reader to the
      // object's start. Without it, the amount fragment would see only what is left after
      // __typename. This relies on the object being buffered, which the parent requests with
      // obj(true).
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is checked only after the fragment has been read. If it is absent, missingField
      // throws after that read instead of returning a model with a null type name.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.BuybackPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.BuybackPrice,
    ) {
      // No beginObject or endObject appears here, because the wrapping obj adapter writes the
      // braces. The fragment's fields are therefore written into the same object, right after
      // __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  /**
   * Parses each invoice entry with the same two-pass pattern as BuybackPrice. __typename is read
   * first, then the invoice fragment re-reads the rewound object.
   */
  public object Invoice :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Invoice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Invoice {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      // Whatever the invoice fragment adapter requires or throws on applies to every non-null
      // element of the invoices list.
      val purchaseInvoiceFragment =
          PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Invoice(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseInvoiceFragment = purchaseInvoiceFragment
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Invoice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseInvoiceFragmentImpl_ResponseAdapter.PurchaseInvoiceFragment.toJson(writer,
          customScalarAdapters, value.purchaseInvoiceFragment)
    }
  }

  /**
   * Parses a product entry whose concrete GraphQL type decides which of the three typed fragments
   * get filled. None, one or several fragments may be present, depending on how the type
   * conditions evaluate.
   */
  public object Product :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Product> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Product {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type tests below need a concrete __typename, so a missing one fails here with an
      // IllegalStateException before any fragment read is tried.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment is read only when the concrete type matches it
      var purchaseDetailLoyaltyFragment: PurchaseDetailLoyaltyFragment? = null
      // evaluate compares __typename against the listed possible type. It also receives the false
      // variables and deferred fragment identifiers from customScalarAdapters. For example, with
      // __typename "PurchaseDetailProduct", only the second test is expected to pass, leaving the
      // loyalty and service fragments null.
      if (possibleTypes("PurchaseDetailLoyalty").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each matching fragment starts from a fresh rewind, because the __typename loop, or an
        // earlier fragment read, has already moved the reader.
        reader.rewind()
        purchaseDetailLoyaltyFragment =
            PurchaseDetailLoyaltyFragmentImpl_ResponseAdapter.PurchaseDetailLoyaltyFragment.fromJson(reader, customScalarAdapters)
      }

      var purchaseDetailProductFragment: PurchaseDetailProductFragment? = null
      if (possibleTypes("PurchaseDetailProduct").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        purchaseDetailProductFragment =
            PurchaseDetailProductFragmentImpl_ResponseAdapter.PurchaseDetailProductFragment.fromJson(reader, customScalarAdapters)
      }

      var purchaseDetailServiceFragment: PurchaseDetailServiceFragment? = null
      if (possibleTypes("PurchaseDetailService").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        purchaseDetailServiceFragment =
            PurchaseDetailServiceFragmentImpl_ResponseAdapter.PurchaseDetailServiceFragment.fromJson(reader, customScalarAdapters)
      }

      // __typename is already known to be non-null after the check above, so no missingField
      // fallback is needed.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Product(
        __typename = __typename,
        purchaseDetailLoyaltyFragment = purchaseDetailLoyaltyFragment,
        purchaseDetailProductFragment = purchaseDetailProductFragment,
        purchaseDetailServiceFragment = purchaseDetailServiceFragment
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null fragments are written. A product that matched no fragment is written as an
      // object holding only __typename. Several non-null fragments all add their fields to the
      // same object.
      if (value.purchaseDetailLoyaltyFragment != null) {
        PurchaseDetailLoyaltyFragmentImpl_ResponseAdapter.PurchaseDetailLoyaltyFragment.toJson(writer,
            customScalarAdapters, value.purchaseDetailLoyaltyFragment)
      }

      if (value.purchaseDetailProductFragment != null) {
        PurchaseDetailProductFragmentImpl_ResponseAdapter.PurchaseDetailProductFragment.toJson(writer,
            customScalarAdapters, value.purchaseDetailProductFragment)
      }

      if (value.purchaseDetailServiceFragment != null) {
        PurchaseDetailServiceFragmentImpl_ResponseAdapter.PurchaseDetailServiceFragment.toJson(writer,
            customScalarAdapters, value.purchaseDetailServiceFragment)
      }
    }
  }

  /**
   * Top-level adapter for the purchase detail fragment. It reads all fifteen selected fields in
   * one pass over the object, with no rewind.
   */
  public object PurchaseDetailFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment> {
    /**
     * The index of each name here is the branch number in the when block of fromJson, so adding or
     * reordering a name must keep the two in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "barCode",
      "buybackPrice",
      "date",
      "id",
      "invoices",
      "isCancelable",
      "isLvbAppointmentUpdatable",
      "mkpSaleId",
      "products",
      "purchaseOrigin",
      "returnability",
      "sequencer",
      "status",
      "totalPrice",
      "vendorAlreadyEvaluated"
    )

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment {
      // Every local starts as null so that a key missing from the response can be told apart from
      // a key that was read. Required fields are resolved at construction.
      var barCode: String? = null
      var buybackPrice: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.BuybackPrice? = null
      var date: BLGLocalDate? = null
      var id: String? = null
      var invoices: List<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Invoice?>? = null
      var isCancelable: Boolean? = null
      var isLvbAppointmentUpdatable: Boolean? = null
      var mkpSaleId: String? = null
      var products: List<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Product>? = null
      var purchaseOrigin: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.PurchaseOrigin? = null
      var returnability: PurchaseReturnability? = null
      var sequencer: List<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Sequencer?>? = null
      var status: Int? = null
      var totalPrice: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.TotalPrice? = null
      var vendorAlreadyEvaluated: Boolean? = null

      // Keys are handled in whatever order the response gives them. A repeated key simply
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> barCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so the BuybackPrice adapter can rewind inside it.
          // nullable() then accepts a JSON null, leaving buybackPrice null.
          1 -> buybackPrice =
              BuybackPrice.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> date = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrapper order reads from the inside out: each element may be null, and the whole
          // list may be null. For example, [null, {…}] yields a two-element list whose first entry
          // is null.
          4 -> invoices =
              Invoice.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> isCancelable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isLvbAppointmentUpdatable = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> mkpSaleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike invoices, neither the list nor its elements are wrapped in nullable(), so a
          // JSON null in either place fails inside the adapter chain.
          8 -> products = Product.obj(true).list().fromJson(reader,
              customScalarAdapters)
          9 -> purchaseOrigin = PurchaseOrigin.obj(true).fromJson(reader,
              customScalarAdapters)
          // returnability is decoded by the generated type adapter for PurchaseReturnability, and
          // the value is required at construction below.
          10 -> returnability = PurchaseReturnability_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          11 -> sequencer =
              Sequencer.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // status stays null both when the key is absent and when its value is JSON null, since
          // the nullable adapter maps both to the same Kotlin value.
          12 -> status = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> totalPrice =
              TotalPrice.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          14 -> vendorAlreadyEvaluated = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // date, id, isCancelable, isLvbAppointmentUpdatable, products, purchaseOrigin and
      // returnability must be present, and missingField throws for the first absent one in this
      // argument order. All other fields may stay null.
      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment(
        barCode = barCode,
        buybackPrice = buybackPrice,
        date = date ?: missingField(reader, "date"),
        id = id ?: missingField(reader, "id"),
        invoices = invoices,
        isCancelable = isCancelable ?: missingField(reader, "isCancelable"),
        isLvbAppointmentUpdatable = isLvbAppointmentUpdatable ?: missingField(reader,
            "isLvbAppointmentUpdatable"),
        mkpSaleId = mkpSaleId,
        products = products ?: missingField(reader, "products"),
        purchaseOrigin = purchaseOrigin ?: missingField(reader, "purchaseOrigin"),
        returnability = returnability ?: missingField(reader, "returnability"),
        sequencer = sequencer,
        status = status,
        totalPrice = totalPrice,
        vendorAlreadyEvaluated = vendorAlreadyEvaluated
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment,
    ) {
      // Every name is written, even when its value is null. The nullable adapters then write a
      // JSON null, so the output always has the full key set in RESPONSE_NAMES order.
      writer.name("barCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.barCode)

      writer.name("buybackPrice")
      BuybackPrice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.buybackPrice)

      writer.name("date")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("invoices")
      Invoice.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.invoices)

      writer.name("isCancelable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancelable)

      writer.name("isLvbAppointmentUpdatable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLvbAppointmentUpdatable)

      writer.name("mkpSaleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mkpSaleId)

      // The same obj(true) and list() chain as in fromJson is used here, so the written shape
      // matches what fromJson accepts.
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters,
          value.products)

      writer.name("purchaseOrigin")
      PurchaseOrigin.obj(true).toJson(writer, customScalarAdapters, value.purchaseOrigin)

      writer.name("returnability")
      PurchaseReturnability_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.returnability)

      writer.name("sequencer")
      Sequencer.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.sequencer)

      writer.name("status")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("totalPrice")
      TotalPrice.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.totalPrice)

      writer.name("vendorAlreadyEvaluated")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.vendorAlreadyEvaluated)
    }
  }

  /**
   * Parses the purchase origin object with the two-pass pattern. It reads __typename, rewinds, and
   * then delegates to the purchase-origin fragment adapter.
   */
  public object PurchaseOrigin :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.PurchaseOrigin> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.PurchaseOrigin {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding is needed for the same reason as in BuybackPrice: the fragment must read the
      // whole object from its first key.
      reader.rewind()
      val purchaseOriginFragment =
          PurchaseOriginFragmentImpl_ResponseAdapter.PurchaseOriginFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.PurchaseOrigin(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseOriginFragment = purchaseOriginFragment
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.PurchaseOrigin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseOriginFragmentImpl_ResponseAdapter.PurchaseOriginFragment.toJson(writer,
          customScalarAdapters, value.purchaseOriginFragment)
    }
  }

  /**
   * Parses each sequencer entry with the two-pass pattern, delegating everything except __typename
   * to the item-sequencer fragment adapter.
   */
  public object Sequencer :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Sequencer> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Sequencer {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind depends on the parent wrapping Sequencer in obj(true), as it does for both
      // reading and writing the sequencer list.
      reader.rewind()
      val purchaseDetailItemSequencerFragment =
          PurchaseDetailItemSequencerFragmentImpl_ResponseAdapter.PurchaseDetailItemSequencerFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Sequencer(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseDetailItemSequencerFragment = purchaseDetailItemSequencerFragment
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.Sequencer,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PurchaseDetailItemSequencerFragmentImpl_ResponseAdapter.PurchaseDetailItemSequencerFragment.toJson(writer,
          customScalarAdapters, value.purchaseDetailItemSequencerFragment)
    }
  }

  /**
   * Parses the total price object in the same way as BuybackPrice, reusing the same amount
   * fragment adapter, so both prices share one amount shape.
   */
  public object TotalPrice :
      Adapter<com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.TotalPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.TotalPrice {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The amount fragment re-reads this object from its start, so any key that fragment selects
      // is available even though the loop above skipped it.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.TotalPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PurchaseDetailFragment.TotalPrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The amount fields follow __typename inside the object opened by the wrapping obj adapter,
      // matching the layout that fromJson reads back.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }
}
