/*
 * Converts LightPendingPurchaseFragment and its Product entries between JSON and the data classes.
 * Reading collects the fragment's own fields by name, then rewinds the reader so the spread
 * fragment's adapter parses the same object from its start. Product follows the same pattern with
 * LightPendingPurchaseProductFragment, and obj(true) buffers each product object so its rewind
 * works. Writing emits the own fields first, then lets the spread adapter add its fields into the
 * same JSON object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LightPendingPurchaseFragmentImpl_ResponseAdapter {
  object LightPendingPurchaseFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment> {
    /**
     * Order matters here: selectName returns the index into this list, so "products" maps to
     * branch 1 of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "products",
        "totalArticlesLabel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment {
      var __typename: String? = null
      var products: List<com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment.Product>? = null
      var totalArticlesLabel: String? = null
      // Fields may arrive in any order, and the loop stops at the first selectName result outside
      // 0 to 2, such as at the end of the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each product object is buffered before its adapter runs, so Product.fromJson can
          // rewind within it; the element adapter is not wrapped as nullable.
          1 -> products = Product.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> totalArticlesLabel = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The spread fragment reads its own fields from the start of the object
      reader.rewind()
      val genericPurchaseFragment = GenericPurchaseFragmentImpl_ResponseAdapter.GenericPurchaseFragment.fromJson(reader,
          customScalarAdapters)
      // A field still null here was absent from the response, and missingField then fails the
      // whole parse instead of building a partial object.
      return com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        products = products ?: missingField(reader, "products"),
        totalArticlesLabel = totalArticlesLabel ?: missingField(reader, "totalArticlesLabel"),
        genericPurchaseFragment = genericPurchaseFragment
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have an object open,
     * and the own fields and the spread fragment's fields land in that one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
      writer.name("totalArticlesLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.totalArticlesLabel)
      // Runs after the own fields, mirroring fromJson, where the spread fragment is read last.
      GenericPurchaseFragmentImpl_ResponseAdapter.GenericPurchaseFragment.toJson(writer,
          customScalarAdapters, value.genericPurchaseFragment)
    }
  }

  /**
   * Reads one product entry, whose object is buffered by the enclosing obj(true) call so the
   * rewind below can replay it.
   */
  object Product :
      Adapter<com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment.Product {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The spread fragment reads its own fields from the start of the object
      reader.rewind()
      val lightPendingPurchaseProductFragment =
          LightPendingPurchaseProductFragmentImpl_ResponseAdapter.LightPendingPurchaseProductFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        lightPendingPurchaseProductFragment = lightPendingPurchaseProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LightPendingPurchaseProductFragmentImpl_ResponseAdapter.LightPendingPurchaseProductFragment.toJson(writer,
          customScalarAdapters, value.lightPendingPurchaseProductFragment)
    }
  }
}
