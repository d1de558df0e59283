/*
 * Converts between JSON and the wishlist content configuration fragment for Apollo GraphQL
 * responses. The outer adapter reads the required tabs array and parses each element with Tab,
 * wrapped in a buffered object adapter. Tab reads only __typename, rewinds to the start of that
 * element and passes the same object to the wishlist tab configuration fragment adapter. Each
 * element therefore yields both values. Writing runs the same path in reverse, placing each tab's
 * fragment keys next to its __typename.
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

public object WishlistContentConfigurationFragmentImpl_ResponseAdapter {
  public object Tab:
      Adapter<com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment.Tab> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment.Tab {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This works only because each element arrives through Tab.obj(true), whose buffering lets
      // rewind return to the element's first key.
      val wishlistTabConfigurationFragment =
          WishlistTabConfigurationFragmentImpl_ResponseAdapter.WishlistTabConfigurationFragment.fromJson(reader,
          customScalarAdapters)
      // A tab without __typename fails here through missingField, even when its fragment fields
      // parsed.
      return com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment.Tab(
        __typename = __typename ?: missingField(reader, "__typename"),
        wishlistTabConfigurationFragment = wishlistTabConfigurationFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment.Tab,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called with no preceding name, so the fragment adapter's keys land in the same object as
      // __typename rather than under a nested key.
      WishlistTabConfigurationFragmentImpl_ResponseAdapter.WishlistTabConfigurationFragment.toJson(writer,
          customScalarAdapters, value.wishlistTabConfigurationFragment)
    }
  }

  public object WishlistContentConfigurationFragment:
      Adapter<com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("tabs")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment {
      var tabs: List<com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment.Tab>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is parsed by Tab in its own buffered object. An empty array gives
          // an empty list and is accepted; only an absent tabs key reaches missingField.
          0 -> tabs = Tab.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment(
        tabs = tabs ?: missingField(reader, "tabs")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragment,
    ) {
      writer.name("tabs")
      // Writes tabs as a JSON array with one object per tab, in list order.
      Tab.obj(true).list().toJson(writer, customScalarAdapters, value.tabs)
    }
  }
}
