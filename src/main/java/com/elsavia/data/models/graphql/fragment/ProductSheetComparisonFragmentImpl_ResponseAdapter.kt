/*
 * Converts the product-comparison fragment between JSON and its data classes through three adapter
 * objects. The outer adapter reads a required product object and an optional list of comparator
 * properties, passing each object to its own adapter. Those two nested adapters first pick out
 * __typename, then rewind the reader and hand the whole object to a shared fragment adapter, so
 * each object is read twice. Writing mirrors this: each nested object emits __typename and then
 * lets the shared fragment adapter write its fields into the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProductSheetComparisonFragmentImpl_ResponseAdapter {

  object ProductSheetComparisonFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment {
      var product: com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.Product? = null
      var comparatorProperties: List<com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.ComparatorProperty?>? = null
      while (true) {
        // selectName maps the next key to its index in RESPONSE_NAMES, so the branch numbers must
        // follow that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which lets the Product adapter's rewind read it a second
          // time.
          0 -> product = Product.obj(true).fromJson(reader, customScalarAdapters)
          // The inner nullable allows null elements and the outer one a null list, so [null,
          // {...}] keeps its null entry and a JSON null gives a null list.
          1 -> comparatorProperties =
              ComparatorProperty.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only product is required; an absent comparatorProperties stays null without error.
      if (product == null) {
        missingField(reader, "product")
      }
      return com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment(
        product = product,
        comparatorProperties = comparatorProperties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment
    ) {
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("comparatorProperties")
      ComparatorProperty.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.comparatorProperties)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "product",
      "comparatorProperties"
    )
  }

  object Product : Adapter<com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.Product> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the base fragment adapter sees every field,
      // __typename included.
      reader.rewind()
      val productBaseFragment = ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.fromJson(reader, customScalarAdapters)
      // The check runs after the fragment is parsed, so a failure inside that adapter surfaces
      // before a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.Product(
        __typename = __typename,
        productBaseFragment = productBaseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here: the fragment adapter adds its fields to the same open object.
      ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.toJson(writer, customScalarAdapters, value.productBaseFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object ComparatorProperty :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.ComparatorProperty> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.ComparatorProperty {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in Product, so the property fragment adapter reads the object from its
      // first key.
      reader.rewind()
      val propertyComparisonFragment = PropertyComparisonFragmentImpl_ResponseAdapter.PropertyComparisonFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.ComparatorProperty(
        __typename = __typename,
        propertyComparisonFragment = propertyComparisonFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductSheetComparisonFragment.ComparatorProperty
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyComparisonFragmentImpl_ResponseAdapter.PropertyComparisonFragment.toJson(writer, customScalarAdapters, value.propertyComparisonFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
