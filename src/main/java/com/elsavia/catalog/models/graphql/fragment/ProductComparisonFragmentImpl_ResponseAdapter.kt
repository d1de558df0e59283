/*
 * Decodes and encodes ProductComparisonFragment JSON on two levels. The top adapter reads the
 * comparators array and the product object, and hands each element to the Comparator or Product
 * adapter wrapped in a buffered obj(). Those inner adapters first scan the object for __typename.
 * They then rewind to the start of the same object and let the shared fragment adapter read it
 * again from the beginning. On write, __typename and the fragment's fields go into one JSON
 * object.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object ProductComparisonFragmentImpl_ResponseAdapter {
  object ProductComparisonFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment> {
    val RESPONSE_NAMES: List<String> = listOf("comparators", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment {
      var comparators: List<com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Comparator>? = null
      var product: com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Product? = null
      // Keys are matched by their position in RESPONSE_NAMES, and any other selectName result ends
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true to obj() buffers each object. The later rewind() depends on this
          // buffering, so removing the flag breaks Comparator and Product decoding.
          0 -> comparators = Comparator.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key is absent, the variable stays null and the !! throws NullPointerException;
      // an empty comparators array still gives an empty list.
      return com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment(
        comparators = comparators!!,
        product = product!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment) {
      writer.name("comparators")
      // obj() supplies the braces around each element, because the inner toJson writes only names
      // and values.
      Comparator.obj(true).list().toJson(writer, customScalarAdapters, value.comparators)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Comparator : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Comparator> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass takes only __typename; the fragment's own fields are read by the second pass
     * after rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Comparator {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A comparator object without __typename fails here with IllegalStateException before the
      // fragment adapter runs.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Returns the reader to the start of this element so the fragment adapter sees every field,
      // not only those after __typename.
      reader.rewind()
      val comparatorFragment = ComparatorFragmentImpl_ResponseAdapter.ComparatorFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Comparator(
        __typename = __typename,
        comparatorFragment = comparatorFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Comparator) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // nested object.
      ComparatorFragmentImpl_ResponseAdapter.ComparatorFragment.toJson(writer, customScalarAdapters, value.comparatorFragment)
    }
  }

  object Product : Adapter<com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read as Comparator: find __typename, check it, rewind, then decode
     * the whole object with the product fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Rewinding requires the buffered obj() read that the parent adapter sets up.
      reader.rewind()
      val productFragment = ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Product(
        __typename = __typename,
        productFragment = productFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProductComparisonFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The product fields follow __typename inside the object that the caller's obj() opened.
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }
}
