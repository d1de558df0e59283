/*
 * Converts the comparator fragment between JSON and its Kotlin data classes. The top adapter reads
 * the "widget" and "products" fields and hands each object to the Widget or Product adapter. Those
 * adapters read __typename, rewind to the start of the same object, and let the nested fragment
 * adapter pick out its own fields. Writing mirrors this: each nested value becomes one flat JSON
 * object holding __typename followed by the fragment's fields.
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

object ProductSheetComparatorFragmentImpl_ResponseAdapter {
  // ProductSheetComparatorFragment
  object ProductSheetComparatorFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment> {
    /**
     * Order matters: selectName returns an index into this list, so 0 means widget and 1 means
     * products in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "widget",
      "products"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment {
      var _widget: com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Widget? = null
      var _products: List<com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Product>? = null
      while (true) {
        // Fields may arrive in any order; any result other than 0 or 1 ends the loop, and a field
        // never seen stays null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole widget object so that the Widget adapter can rewind over
          // it.
          0 -> _widget = Widget.obj(true).fromJson(reader, customScalarAdapters)
          // Each list element is buffered separately, so every product can be rewound on its own.
          1 -> _products = Product.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_widget == null) {
        missingField(reader, "widget")
      }
      if (_products == null) {
        missingField(reader, "products")
      }
      // Both locals are smart-cast to non-null here because missingField never returns normally.
      return com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment(
        widget = _widget,
        products = _products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment
    ) {
      // No beginObject here: the caller opens and closes the surrounding object, and obj(true)
      // does the same for each nested value.
      writer.name("widget")
      Widget.obj(true).toJson(writer, customScalarAdapters, value.widget)
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  // Widget
  object Widget : Adapter<com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Widget> {
    /**
     * Only __typename is read directly; every other key in the object is left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Widget {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so WidgetFragment sees every key,
      // including those the loop above skipped.
      reader.rewind()
      val widgetFragment = WidgetFragmentImpl_ResponseAdapter.WidgetFragment.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment parse, so an error inside the fragment surfaces before
      // a missing __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Widget(__typename = __typename, widgetFragment =
          widgetFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Widget
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no nested key,
      // matching how fromJson reads them back.
      WidgetFragmentImpl_ResponseAdapter.WidgetFragment.toJson(writer, customScalarAdapters,
          value.widgetFragment)
    }
  }

  // Product
  object Product : Adapter<com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Product> {
    /**
     * Follows the same pattern as Widget: __typename is read first, then the whole object is read
     * again for the comparison fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Product {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val productSheetComparisonFragment = ProductSheetComparisonFragmentImpl_ResponseAdapter.ProductSheetComparisonFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Product(__typename = __typename, productSheetComparisonFragment =
          productSheetComparisonFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragment.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductSheetComparisonFragmentImpl_ResponseAdapter.ProductSheetComparisonFragment.toJson(writer,
          customScalarAdapters, value.productSheetComparisonFragment)
    }
  }
}
