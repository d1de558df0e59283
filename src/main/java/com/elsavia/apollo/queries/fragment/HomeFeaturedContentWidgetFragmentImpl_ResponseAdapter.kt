/*
 * Converts JSON for a featured-content widget into fragment objects and back. The outer adapter
 * reads the "items" array and hands each element to the Item adapter. Item reads __typename,
 * rewinds the reader and passes the same object to the item-fragment adapter, so one Item holds
 * both results. Writing follows the same order: "items", then for each element __typename followed
 * by the nested fragment's fields in the same JSON object. The rewind works only because each
 * element is read through a buffered object adapter.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object HomeFeaturedContentWidgetFragmentImpl_ResponseAdapter {
  object HomeFeaturedContentWidgetFragment :
      Adapter<com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment> {
    /**
     * selectName returns the index of a matching key in this list, so 0 means "items"; any other
     * result falls to else and ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "items"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment {
      var items: List<com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> items =
              Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "items" key ends parsing through missingField, so no fragment is
      // built with a null list.
      if (items == null) {
        missingField(reader, "items")
      } else {
        return com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment(
          items = items
        )
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment,
    ) {
      // Nothing is checked before writing: items is non-null by type, so the key is always
      // written.
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  object Item : Adapter<com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment.Item> {
    /**
     * Only __typename is read here; the item's other keys are left for the nested fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment.Item {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields.
      reader.rewind()
      // Both adapters read the same item object. Passing true to _obj buffers each item
      // so that rewind can replay it.
      val homeFeaturedContentWidgetItemFragment = HomeFeaturedContentWidgetItemFragmentImpl_ResponseAdapter.HomeFeaturedContentWidgetItemFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        homeFeaturedContentWidgetItemFragment = homeFeaturedContentWidgetItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.HomeFeaturedContentWidgetFragment.Item,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written for the fragment: its adapter writes its own fields into the same item
      // object beside __typename.
      HomeFeaturedContentWidgetItemFragmentImpl_ResponseAdapter.HomeFeaturedContentWidgetItemFragment.toJson(writer, customScalarAdapters, value.homeFeaturedContentWidgetItemFragment)
    }
  }
}
