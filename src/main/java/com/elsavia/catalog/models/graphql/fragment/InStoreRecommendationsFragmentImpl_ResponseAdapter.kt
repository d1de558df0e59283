/*
 * Converts the in-store recommendations fragment between JSON and its data classes using Apollo
 * adapters. The outer adapter reads a widget object and a list of products, and hands each one to
 * the nested Widget and Product adapters. Product reads only the type name first, then rewinds the
 * reader so the product-in-store fragment adapter can parse the same object again. Writing follows
 * the same field order, and the fragment adapter appends its own fields after the type name.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object InStoreRecommendationsFragmentImpl_ResponseAdapter {

  object InStoreRecommendationsFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment> {

    /**
     * The position in this list is what selectName returns, so "widget" is 0 and "products" is 1,
     * matching the when branches below.
     */
    val RESPONSE_NAMES = listOf("widget", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment {
      var widget: com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Widget? = null
      var products: List<com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Product>? = null
      while (true) {
        // Any result other than 0 or 1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> widget = Widget.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each product object, which Product.fromJson needs so that its rewind
          // can re-read the fields.
          1 -> products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either is missing from the response, the !! throws a
      // NullPointerException.
      return com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment(
        widget = widget!!,
        products = products!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment) {
      writer.name("widget")
      Widget.obj().toJson(writer, customScalarAdapters, value.widget)
      writer.name("products")
      // The buffered obj(true) mirrors the read side.
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Widget : Adapter<com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Widget> {

    /**
     * Index order gives id as 0 and title as 1, matching the branches below.
     */
    val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Widget {
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id or title is absent, the !! throws.
      return com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Widget(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Widget) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Product : Adapter<com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Product> {

    /**
     * Only the type name is selected; the remaining fields are left for the fragment adapter.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A product object with no type name fails here, before the rewind.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // This resets the buffered reader to the start of this product object, so the fragment
      // adapter sees every field, including those the loop above stopped at.
      reader.rewind()
      return com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Product(
        __typename = __typename,
        productInStoreFragment = ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.fromJson(reader, customScalarAdapters)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.InStoreRecommendationsFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no extra name.
      ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.toJson(writer, customScalarAdapters, value.productInStoreFragment)
    }
  }
}
