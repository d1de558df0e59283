/*
 * Converts a support item's JSON object to and from SupportItemFragment. The outer adapter reads
 * the ten names in any order, keeps the last value seen for each, and requires buyingDate,
 * isEligibleInfinity, product, saleId and saleLine; the other five may stay null. Invoice,
 * openedCase and product go to nested adapters wrapped in obj(true), which buffers the nested
 * object so each one can read __typename, rewind, and hand the same object to a separate fragment
 * adapter. Writing follows the order of RESPONSE_NAMES.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.SupportCaseCreationProcess
import com.elsavia.apollo.queries.type.adapter.SupportCaseCreationProcess_ResponseAdapter

object SupportItemFragmentImpl_ResponseAdapter {
  object SupportItemFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportItemFragment> {
    /**
     * The position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this order; adding or moving a name means renumbering them.
     */
    val RESPONSE_NAMES: List<String> = listOf("buyingDate", "caseCreationProcess", "invoice",
        "isEligibleInfinity", "openedCase", "product", "saleId", "saleLine", "warrantyEndDate",
        "documentUrls")

    /**
     * No beginObject or endObject call is made here, so the reader must already be inside the
     * object and the caller closes it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemFragment {
      var buyingDate: BLGOffsetDateTime? = null
      var caseCreationProcess: SupportCaseCreationProcess? = null
      var invoice: com.elsavia.apollo.queries.fragment.SupportItemFragment.Invoice? = null
      var isEligibleInfinity: Boolean? = null
      var openedCase: com.elsavia.apollo.queries.fragment.SupportItemFragment.OpenedCase? = null
      var product: com.elsavia.apollo.queries.fragment.SupportItemFragment.Product? = null
      var saleId: String? = null
      var saleLine: String? = null
      var warrantyEndDate: BLGOffsetDateTime? = null
      var documentUrls: List<String>? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value; any index
      // outside 0..9 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-nullable adapter matches buyingDate being required below, unlike
          // warrantyEndDate, which uses the nullable() variant of the same adapter.
          0 -> buyingDate = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> caseCreationProcess =
              SupportCaseCreationProcess_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> invoice = Invoice.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> isEligibleInfinity = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> openedCase = OpenedCase.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Product is required, so unlike invoice and openedCase it has no nullable() wrapper,
          // and a missing value fails at the constructor below.
          5 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          6 -> saleId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> saleLine = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> warrantyEndDate = BLGOffsetDateTimeAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          9 -> documentUrls = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Required fields fall back to missingField, which raises an error naming the field; for
      // example, an object with no saleLine key leaves saleLine null and fails here rather than
      // building a partial item.
      return com.elsavia.apollo.queries.fragment.SupportItemFragment(
        buyingDate = buyingDate ?: missingField(reader, "buyingDate"),
        caseCreationProcess = caseCreationProcess,
        invoice = invoice,
        isEligibleInfinity = isEligibleInfinity ?: missingField(reader,
            "isEligibleInfinity"),
        openedCase = openedCase,
        product = product ?: missingField(reader, "product"),
        saleId = saleId ?: missingField(reader, "saleId"),
        saleLine = saleLine ?: missingField(reader, "saleLine"),
        warrantyEndDate = warrantyEndDate,
        documentUrls = documentUrls,
      )
    }

    /**
     * Writes only names and values into an object the caller has opened and will close, mirroring
     * fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportItemFragment
    ) {
      writer.name("buyingDate")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.buyingDate)
      writer.name("caseCreationProcess")
      SupportCaseCreationProcess_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.caseCreationProcess)
      writer.name("invoice")
      // obj(true) encloses the invoice fields in their own nested object, matching how they are
      // read back.
      Invoice.obj(true).nullable().toJson(writer, customScalarAdapters, value.invoice)
      writer.name("isEligibleInfinity")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEligibleInfinity)
      writer.name("openedCase")
      OpenedCase.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.openedCase)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("saleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
      writer.name("saleLine")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleLine)
      writer.name("warrantyEndDate")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.warrantyEndDate)
      writer.name("documentUrls")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.documentUrls)
    }
  }

  /**
   * Reads openedCase in two passes over the same buffered object: the first captures only
   * __typename, then after the rewind SupportCaseFragment's adapter reads the object again from
   * the start for its own fields. The rewind depends on the parent wrapping this adapter in
   * obj(true).
   */
  object OpenedCase : Adapter<com.elsavia.apollo.queries.fragment.SupportItemFragment.OpenedCase> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemFragment.OpenedCase {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val supportCaseFragment =
          SupportCaseFragmentImpl_ResponseAdapter.SupportCaseFragment.fromJson(reader, customScalarAdapters)
      // A present openedCase object without __typename fails here, even though openedCase itself
      // is nullable in the parent.
      return com.elsavia.apollo.queries.fragment.SupportItemFragment.OpenedCase(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportCaseFragment = supportCaseFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportItemFragment.OpenedCase
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object as __typename with no extra
      // nesting, the inverse of the rewind on the read side.
      SupportCaseFragmentImpl_ResponseAdapter.SupportCaseFragment.toJson(writer,
          customScalarAdapters, value.supportCaseFragment)
    }
  }

  /**
   * Uses the same two-pass read as OpenedCase, pairing __typename with SupportItemInvoiceFragment,
   * whose id and url come from this same JSON object.
   */
  object Invoice : Adapter<com.elsavia.apollo.queries.fragment.SupportItemFragment.Invoice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemFragment.Invoice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val supportItemInvoiceFragment =
          SupportItemInvoiceFragmentImpl_ResponseAdapter.SupportItemInvoiceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportItemFragment.Invoice(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportItemInvoiceFragment = supportItemInvoiceFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportItemFragment.Invoice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SupportItemInvoiceFragmentImpl_ResponseAdapter.SupportItemInvoiceFragment.toJson(writer,
          customScalarAdapters, value.supportItemInvoiceFragment)
    }
  }

  /**
   * Uses the same pattern for the required product, handing the rewound object to
   * SupportProductInfoFragment's adapter.
   */
  object Product : Adapter<com.elsavia.apollo.queries.fragment.SupportItemFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields live in the same object, so read it again from the start
      reader.rewind()
      val supportProductInfoFragment =
          SupportProductInfoFragmentImpl_ResponseAdapter.SupportProductInfoFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportItemFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportProductInfoFragment = supportProductInfoFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportItemFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As with the other nested types, the product info fields end up flat beside __typename.
      SupportProductInfoFragmentImpl_ResponseAdapter.SupportProductInfoFragment.toJson(writer,
          customScalarAdapters, value.supportProductInfoFragment)
    }
  }
}
