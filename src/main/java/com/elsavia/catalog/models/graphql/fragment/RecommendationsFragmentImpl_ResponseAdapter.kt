/*
 * Parses and writes RecommendationsFragment from Apollo JSON. The top adapter reads widget through
 * Widget and the products array through Product, accepting the fields in any order, and fails on a
 * null assertion if either is absent. Product reads each object twice: once for __typename, then
 * after a rewind as ProductRecommendationsFragment. That second pass is why the products list is
 * read through a buffered object adapter. toJson mirrors this and writes fields into objects
 * opened by the caller or by obj().
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object RecommendationsFragmentImpl_ResponseAdapter {
  object RecommendationsFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "widget",
      "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment {
      var _widget: com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Widget? = null
      var _products: List<com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Product>? = null
      while (true) {
        // For a response {"products": [...], "widget": {...}}, selectName yields 1, then 0, then a
        // non-matching result that breaks the loop, so both fields are filled regardless of order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Widget never rewinds, so its object adapter is unbuffered.
          0 -> _widget = Widget.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each product object so the rewind in Product.fromJson can replay it.
          // list() applies this per element, so three products mean three separate buffered reads.
          1 -> _products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing widget or products field makes the !! throw here.
      return com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment(
        _widget!!,
        _products!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment
    ) {
      writer.name("widget")
      Widget.obj().toJson(writer, customScalarAdapters, value.widget)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Widget : Adapter<com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Widget> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Widget {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and title are required, and a missing one throws at the matching !!.
      return com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Widget(
        _id!!,
        _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Widget
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Product : Adapter<com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a __typename the product cannot be built, so this throws IllegalStateException
      // before the second pass.
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the same object again as the product fragment
      reader.rewind()
      // After the rewind, the fragment adapter sees the whole product object, including fields the
      // first pass did not select.
      val _productRecommendationsFragment =
          ProductRecommendationsFragmentImpl_ResponseAdapter.ProductRecommendationsFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Product(
        __typename,
        _productRecommendationsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.RecommendationsFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called directly, not through obj(), so the fragment's fields are written into the same
      // object that already holds __typename.
      ProductRecommendationsFragmentImpl_ResponseAdapter.ProductRecommendationsFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.productRecommendationsFragment
      )
    }
  }
}
