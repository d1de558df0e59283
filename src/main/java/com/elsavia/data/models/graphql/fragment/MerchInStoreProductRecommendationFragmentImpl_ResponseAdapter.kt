/*
 * Converts a merch in-store product recommendation fragment between its JSON response form and its
 * Kotlin model using Apollo adapters. The outer adapter reads sourceId, widget and products. It
 * passes each widget object to Widget and each product element to Product. Product reads the same
 * JSON object twice: once for its __typename and once, after a rewind, through
 * ProductInStoreFragment. Required fields that are absent make missingField throw, so the non-null
 * assertions that follow only run when a value was read. Writing emits fields in a fixed order and
 * nests each product's fragment fields inside the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MerchInStoreProductRecommendationFragmentImpl_ResponseAdapter {
  object MerchInStoreProductRecommendationFragment : Adapter<com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment> {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches 0, 1 and 2 below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "sourceId",
        "widget",
        "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment {
      var sourceId: String? = null
      var widget: com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Widget? = null
      var products: List<com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Product>? = null
      // Reads one field per pass. The loop ends when selectName gives an index that has no branch,
      // which happens at the end of the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sourceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> widget = Widget.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each product object, which Product.fromJson needs because it rewinds
          // the reader. A JSON null for the whole array yields a null products list.
          2 -> products = Product.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // sourceId and products may stay null, but widget is required. An absent widget throws here
      // instead of failing at widget!! below.
      if (widget == null) {
        missingField(reader, "widget")
      }
      return com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment(
        sourceId = sourceId,
        widget = widget!!,
        products = products
      )
    }

    /**
     * sourceId and products are always written, as JSON null when they have no value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment) {
      writer.name("sourceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceId)
      writer.name("widget")
      Widget.obj().toJson(writer, customScalarAdapters, value.widget)
      writer.name("products")
      Product.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Widget : Adapter<com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Widget> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Widget {
      var id: String? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both id and title are required non-null strings, and each is checked separately so the
      // error names the missing field.
      if (id == null) {
        missingField(reader, "id")
      }
      if (title == null) {
        missingField(reader, "title")
      }
      return com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Widget(
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Widget) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Product : Adapter<com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Product {
      var __typename: String? = null
      // Only __typename is matched here. Any other field of the product is left for the nested
      // fragment adapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of this product object so ProductInStoreFragment
      // can read every field, including ones passed over above.
      reader.rewind()
      val productInStoreFragment = ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the nested fragment is parsed, so an error from that adapter
      // surfaces before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Product(
        __typename = __typename!!,
        productInStoreFragment = productInStoreFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested fragment writes its fields directly into this object after __typename, with no
      // field name of its own.
      ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.toJson(writer, customScalarAdapters, value.productInStoreFragment)
    }
  }
}
