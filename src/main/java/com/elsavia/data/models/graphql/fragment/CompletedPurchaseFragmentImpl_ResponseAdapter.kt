/*
 * Converts CompletedPurchaseFragment and its products to and from JSON for Apollo. Each fromJson
 * reads the fields it knows in a select-name loop, then rewinds the reader so that the embedded
 * fragment's adapter reads the same object again, which needs that object to be buffered. Each
 * toJson writes its own fields and then lets the fragment adapter add its fields to the same open
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object CompletedPurchaseFragmentImpl_ResponseAdapter {
  /**
   * Adapts one product entry; it reads and writes only the fields inside the object, and the
   * wrapping obj adapter opens and closes the braces.
   */
  public object Product : Adapter<com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment.Product> {
    /**
     * Only __typename is selected here; the embedded fragment's adapter reads every other product
     * field after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment.Product {
      var __typename: String? = null

      while (true) {
        // selectName returns the index of the next name found in RESPONSE_NAMES; any other result
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the embedded fragment
      reader.rewind()
      val completedPurchaseProductFragment =
          CompletedPurchaseProductFragmentImpl_ResponseAdapter.CompletedPurchaseProductFragment.fromJson(reader, customScalarAdapters)

      // missingField throws, so a product without __typename fails the parse instead of producing
      // a partial value.
      return com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        completedPurchaseProductFragment = completedPurchaseProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, because the fragment adapter adds its own fields
      // directly into the same product object.
      CompletedPurchaseProductFragmentImpl_ResponseAdapter.CompletedPurchaseProductFragment.toJson(writer, customScalarAdapters, value.completedPurchaseProductFragment)
    }
  }

  public object CompletedPurchaseFragment : Adapter<com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment> {
    /**
     * The positions in this list are the numbers matched in fromJson's when branches, so
     * reordering the list means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "products", "isMother",
        "nbProductsRemaining", "totalArticlesLabel", "canReportDeliveryIssue", "invoiceUrls",
        "deliveryAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment {
      var __typename: String? = null
      // A null after the loop means the key never appeared or, for the nullable fields, that the
      // key held JSON null.
      var products: List<com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment.Product>? = null
      var isMother: Boolean? = null
      var nbProductsRemaining: Int? = null
      var totalArticlesLabel: String? = null
      var canReportDeliveryIssue: Boolean? = null
      var invoiceUrls: List<String>? = null
      var deliveryAddress: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each product object, which is what lets Product.fromJson call rewind
          // on it; list() then parses the JSON array one element at a time.
          1 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> isMother = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> nbProductsRemaining = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> totalArticlesLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> canReportDeliveryIssue = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The whole list may be null, but each element inside it must be a non-null string.
          6 -> invoiceUrls = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          7 -> deliveryAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the embedded fragment
      reader.rewind()
      // After the rewind this adapter sees the purchase object from its start and builds the
      // shared purchase fields from it.
      val genericPurchaseFragment =
          GenericPurchaseFragmentImpl_ResponseAdapter.GenericPurchaseFragment.fromJson(reader, customScalarAdapters)

      // Only __typename, products, isMother and totalArticlesLabel are required. For example, a
      // response without totalArticlesLabel throws through missingField, while a response without
      // deliveryAddress just yields a null address.
      return com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        products = products ?: missingField(reader, "products"),
        isMother = isMother ?: missingField(reader, "isMother"),
        nbProductsRemaining = nbProductsRemaining,
        totalArticlesLabel = totalArticlesLabel ?: missingField(reader, "totalArticlesLabel"),
        canReportDeliveryIssue = canReportDeliveryIssue,
        invoiceUrls = invoiceUrls,
        deliveryAddress = deliveryAddress,
        genericPurchaseFragment = genericPurchaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("isMother")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMother)
      writer.name("nbProductsRemaining")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nbProductsRemaining)
      writer.name("totalArticlesLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalArticlesLabel)
      writer.name("canReportDeliveryIssue")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canReportDeliveryIssue)
      writer.name("invoiceUrls")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.invoiceUrls)
      writer.name("deliveryAddress")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryAddress)
      // The generic purchase fields are written last into the same object, with no name of their
      // own.
      GenericPurchaseFragmentImpl_ResponseAdapter.GenericPurchaseFragment.toJson(writer, customScalarAdapters, value.genericPurchaseFragment)
    }
  }
}
