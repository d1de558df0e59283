/*
 * Converts JSON objects to PendingPurchaseFragment values and back, with one Apollo adapter for
 * the purchase and one each for its Status and Product entries. Each reader scans its listed names
 * into local variables, rewinds, and passes the same object to the adapter of the fragment it
 * embeds. The purchase adapter reaches Product through a list and Status through a nullable
 * wrapper, both as buffered objects, so their own rewinds can work. Writers emit the listed
 * fields, then let the embedded adapter add its fields to the same object.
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

object PendingPurchaseFragmentImpl_ResponseAdapter {
  object PendingPurchaseFragment : Adapter<com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment> {
    /**
     * Order matters here: selectName returns a position in this list, and the when branches below
     * are keyed to those positions. Adding or moving a name means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "products", "isMother",
        "totalArticlesLabel", "promiseLabel", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment {
      var __typename: String? = null
      var products: List<com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Product>? = null
      var isMother: Boolean? = null
      var totalArticlesLabel: String? = null
      var promiseLabel: String? = null
      var status: com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Status? = null
      // Reads named fields until selectName yields an index that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element as an object so the Product adapter can rewind
          // within it. An empty JSON array gives an empty list, which still passes the
          // required-field check.
          1 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> isMother = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalArticlesLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // promiseLabel and status may be JSON null. They are later passed through without a
          // missing-field check, so an absent key also leaves them null.
          4 -> promiseLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 ->
              status =
              Status.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this object so the GenericPurchaseFragment adapter re-reads it
      // from its first field.
      reader.rewind()
      val genericPurchaseFragment = GenericPurchaseFragmentImpl_ResponseAdapter.GenericPurchaseFragment.fromJson(reader,
          customScalarAdapters)
      // The four non-null fields go through missingField if absent. For example, a response with
      // no "isMother" key leaves isMother null and stops construction with an error naming
      // "isMother", while a missing "promiseLabel" just yields null.
      return com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        products = products ?: missingField(reader, "products"),
        isMother = isMother ?: missingField(reader, "isMother"),
        totalArticlesLabel = totalArticlesLabel ?: missingField(reader, "totalArticlesLabel"),
        promiseLabel = promiseLabel,
        status = status,
        genericPurchaseFragment = genericPurchaseFragment
      )
    }

    /**
     * Writes into an object the caller has already opened: no beginObject or endObject appears
     * here. The GenericPurchaseFragment adapter appends its fields after "status".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("isMother")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMother)
      writer.name("totalArticlesLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalArticlesLabel)
      writer.name("promiseLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.promiseLabel)
      writer.name("status")
      // A null status is written as JSON null rather than skipped.
      Status.obj(true).nullable().toJson(writer, customScalarAdapters, value.status)
      GenericPurchaseFragmentImpl_ResponseAdapter.GenericPurchaseFragment.toJson(writer, customScalarAdapters, value.genericPurchaseFragment)
    }
  }

  /**
   * Reads a status object. Its "__typename" is scanned first, then the reader rewinds so the
   * PurchaseStatusFragment adapter sees the whole object.
   */
  object Status : Adapter<com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val purchaseStatusFragment = PurchaseStatusFragmentImpl_ResponseAdapter.PurchaseStatusFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Status(
        __typename = __typename ?: missingField(reader, "__typename"),
        purchaseStatusFragment = purchaseStatusFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseStatusFragmentImpl_ResponseAdapter.PurchaseStatusFragment.toJson(writer, customScalarAdapters, value.purchaseStatusFragment)
    }
  }

  /**
   * Reads one products element the same way as Status. After the rewind, the rest of the object is
   * delegated to the PendingPurchaseProductFragment adapter.
   */
  object Product : Adapter<com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the element having been buffered by obj(true) in the parent's list adapter.
      reader.rewind()
      val pendingPurchaseProductFragment = PendingPurchaseProductFragmentImpl_ResponseAdapter.PendingPurchaseProductFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        pendingPurchaseProductFragment = pendingPurchaseProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PendingPurchaseProductFragmentImpl_ResponseAdapter.PendingPurchaseProductFragment.toJson(writer, customScalarAdapters, value.pendingPurchaseProductFragment)
    }
  }
}
