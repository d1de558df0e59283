/*
 * Converts between JSON and SupportItemsResultFragment: a required list of support items plus an
 * optional next cursor. The outer adapter reads each array element through Item, wrapped by
 * obj(true).list(). That wrapping buffers every element, so Item can pick out __typename, rewind,
 * and pass the same object to the SupportItemFragment adapter. Writing follows the same route in
 * reverse, and each item's __typename and nested fragment fields land in one flat JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SupportItemsResultFragmentImpl_ResponseAdapter {
  object SupportItemsResultFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportItemsResultFragment> {
    /**
     * The position of each name is the case number matched below: 0 is items and 1 is nextCursor.
     */
    val RESPONSE_NAMES = listOf("items", "nextCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemsResultFragment {
      var items: List<com.elsavia.apollo.queries.fragment.SupportItemsResultFragment.Item>? = null
      var nextCursor: String? = null
      while (true) {
        // selectName skips keys that are not listed and returns -1 at the end of the object, which
        // takes the else branch out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that the rewind inside Item.fromJson can re-read it,
          // and list() turns the JSON array into a List.
          0 -> items = Item.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // An absent key and a JSON null both leave nextCursor null.
          1 -> nextCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so items is non-null past this check; a response without items fails
      // the whole parse.
      if (items == null) {
        missingField(reader, "items")
      }
      return com.elsavia.apollo.queries.fragment.SupportItemsResultFragment(
        items = items,
        nextCursor = nextCursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportItemsResultFragment
    ) {
      writer.name("items")
      // This uses the same adapter chain as fromJson, so a written value reads back unchanged.
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("nextCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextCursor)
    }
  }

  object Item : Adapter<com.elsavia.apollo.queries.fragment.SupportItemsResultFragment.Item> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportItemsResultFragment.Item {
      var __typename: String? = null
      // This first pass keeps only __typename and skips every other key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns to the start of the buffered object, so the nested fragment adapter sees
      // every key, including those skipped above.
      reader.rewind()
      val supportItemFragment = SupportItemFragmentImpl_ResponseAdapter.SupportItemFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the nested parse, so an error from the nested adapter is raised
      // before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.SupportItemsResultFragment.Item(
        __typename = __typename,
        supportItemFragment = supportItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportItemsResultFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the nested fragment's fields join __typename in the same
      // object.
      SupportItemFragmentImpl_ResponseAdapter.SupportItemFragment.toJson(writer,
          customScalarAdapters, value.supportItemFragment)
    }
  }
}
