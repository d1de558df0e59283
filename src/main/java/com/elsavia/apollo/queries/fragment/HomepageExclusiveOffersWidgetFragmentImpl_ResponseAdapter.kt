/*
 * Converts between JSON and the homepage offers widget fragment. The outer adapter reads title and
 * items by name in any order, and sends the items array through a buffered object adapter and a
 * list adapter into Item. Item reads __typename, rewinds the buffered object and hands the whole
 * object to the item fragment adapter, so the fragment's fields sit beside __typename in one JSON
 * object. Writing follows the same path in a fixed order: title, then items, with each item
 * writing __typename and then the fragment's fields.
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

object HomepageExclusiveOffersWidgetFragmentImpl_ResponseAdapter {
  object HomepageExclusiveOffersWidgetFragment: Adapter<com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment> {
    /**
     * The position in this list is what selectName returns, so 0 selects title and 1 selects
     * items; if the order changes, the when branches must change with it.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "items"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment {
      var __title: String? = null
      var __items: List<com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment.Item>? = null
      // Each pass reads one recognized field, and any result other than 0 or 1 ends the loop, so
      // the fields may arrive in any order.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object so that Item.fromJson can rewind it and read it
          // a second time.
          1 -> __items = Item.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // A field that never appeared stays null, and missingField returns Nothing, so it aborts the
      // parse; for example, a response without items fails even when title was read.
      return com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment(
        title = __title ?: missingField(reader, "title"),
        items = __items ?: missingField(reader, "items")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters,
          value.items)
    }
  }

  object Item: Adapter<com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment.Item> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment.Item {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // This runs after rewind, so the item fragment sees __typename and every other key of the
      // same item object.
      val homepageExclusiveOfferWidgetItemFragment = HomepageExclusiveOfferWidgetItemFragmentImpl_ResponseAdapter.HomepageExclusiveOfferWidgetItemFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        homepageExclusiveOfferWidgetItemFragment = homepageExclusiveOfferWidgetItemFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomepageExclusiveOffersWidgetFragment.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object as __typename, with no key of their own,
      // which matches how fromJson reads both from one object.
      HomepageExclusiveOfferWidgetItemFragmentImpl_ResponseAdapter.HomepageExclusiveOfferWidgetItemFragment.toJson(writer, customScalarAdapters, value.homepageExclusiveOfferWidgetItemFragment)
    }
  }
}
