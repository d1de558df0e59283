/*
 * Converts the product box fragment between JSON and its data class. The outer adapter reads a
 * title and a list of items. The Item adapter reads each item's __typename and then hands the same
 * JSON object to the product box item adapter for its label and value. Item objects are buffered
 * so the reader can be rewound within one item. Title and items are both required, and a missing
 * one fails the parse.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_EXPRESSION",
  "unused",
  "USELESS_CAST",
)

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ProductBoxFragmentImpl_ResponseAdapter {
  object ProductBoxFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductBoxFragment> {
    val RESPONSE_NAMES: List<String> = listOf("title", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBoxFragment {
      var title: String? = null
      var items: List<com.elsavia.data.models.graphql.fragment.ProductBoxFragment.Item>? = null
      while (true) {
        // Keys are matched by name, so their JSON order does not matter. A repeated key overwrites
        // the earlier value. The loop stops once selectName gives no index from RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object so that Item can rewind it, and list() applies
          // that adapter to every array element.
          1 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.ProductBoxFragment(
        title = title ?: missingField(reader, "title"),
        items = items ?: missingField(reader, "items")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBoxFragment,
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<com.elsavia.data.models.graphql.fragment.ProductBoxFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBoxFragment.Item {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the nested item adapter read label and value from the object whose
      // __typename was just read. Without it, those fields would already be consumed.
      reader.rewind()
      val productBoxItemFragment =
          ProductBoxItemFragmentImpl_ResponseAdapter.ProductBoxItemFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.ProductBoxFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        productBoxItemFragment = productBoxItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBoxFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested adapter writes its fields into the same object after __typename, so an item
      // serializes flat, for example as __typename, label, value.
      ProductBoxItemFragmentImpl_ResponseAdapter.ProductBoxItemFragment.toJson(writer,
          customScalarAdapters, value.productBoxItemFragment)
    }
  }
}
