/*
 * Converts the comparison fragment between JSON and its data class, and hands the nested product
 * and each comparator to adapters that pair a __typename field with a separately defined fragment.
 * On read, the outer adapter sends each known key to a buffered nested adapter. That adapter reads
 * __typename, rewinds to the start of the same object and passes it to the fragment's own adapter.
 * Writing mirrors this, so each nested object comes out flat, with __typename beside the
 * fragment's fields. Both top-level keys are required.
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

object ProductComparisonFragmentImpl_ResponseAdapter {
  object ProductComparisonFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductComparisonFragment> {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "comparators",
      "product"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductComparisonFragment {
      var comparators: List<com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Comparator>? = null
      var product: com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Product? = null
      // Keys may arrive in any order, and a repeated key's later value replaces the earlier one.
      // The loop ends on any result other than 0 or 1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each element through a buffer, which the Comparator adapter's rewind()
          // needs. list() applies it to every array element, so an empty array yields an empty
          // list, which is not null and passes the check below.
          0 -> comparators = Comparator.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These checks run only after the whole object is consumed, so when both keys are absent
      // only comparators is reported.
      if (comparators == null) {
        throw missingField(reader, "comparators")
      }
      if (product == null) {
        throw missingField(reader, "product")
      }
      return com.elsavia.data.models.graphql.fragment.ProductComparisonFragment(
        comparators = comparators,
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ProductComparisonFragment) {
      writer.name("comparators")
      Comparator.obj(true).list().toJson(writer, customScalarAdapters, value.comparators)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Must be reached through obj(true): reading __typename consumes the object's keys, and
     * rewind() needs a buffered reader to go back over them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This is parsed before the __typename check, so a failure inside the fragment is thrown
      // ahead of a missing __typename error.
      val productFragment = ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Product(
        __typename = __typename,
        productFragment = productFragment
      )
    }

    /**
     * No braces are written here. The obj(true) wrapper in the outer adapter opens and closes the
     * object, so __typename and the fragment's fields land in one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }

  /**
   * Follows the same read, rewind and delegate steps as Product, with the comparator fragment in
   * place of the product fragment.
   */
  object Comparator : Adapter<com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Comparator> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Comparator {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val comparatorFragment = ComparatorFragmentImpl_ResponseAdapter.ComparatorFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        throw missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Comparator(
        __typename = __typename,
        comparatorFragment = comparatorFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.ProductComparisonFragment.Comparator) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ComparatorFragmentImpl_ResponseAdapter.ComparatorFragment.toJson(writer, customScalarAdapters, value.comparatorFragment)
    }
  }
}
