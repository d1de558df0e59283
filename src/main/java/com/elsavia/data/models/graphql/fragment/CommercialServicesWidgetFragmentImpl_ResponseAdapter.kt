/*
 * Converts a CommercialServicesWidgetFragment and its nested Item and SeeMore types between JSON
 * and Kotlin objects. The top adapter reads items as a list of Item objects, seeMore as an
 * optional SeeMore object, and title as a string, and requires items and title. Item and SeeMore
 * each read only __typename, rewind the reader, and then pass the same object to the nested
 * fragment's adapter, so each nested object is parsed twice. On output, they write __typename and
 * let the nested fragment adapter add its fields to that same object.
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

// Reads and writes the CommercialServicesWidgetFragment and its nested items and link.
@Suppress(names = ["RemoveExplicitTypeArguments", "RedundantExplicitType", "UnnecessaryVariable", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
internal object CommercialServicesWidgetFragmentImpl_ResponseAdapter {
  object CommercialServicesWidgetFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment> {
    /**
     * Each name's index here must match its when branch in fromJson below.
     */
    val RESPONSE_NAMES: List<String> = listOf("items", "seeMore", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment {
      var _items: List<com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.Item>? = null
      var _seeMore: com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.SeeMore? = null
      var _title: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each list element as a buffered object, which is what lets
          // Item.fromJson rewind and reread it. list() applies that to every element.
          0 -> _items = Item.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // nullable() lets seeMore be null, and no missingField check follows for it.
          1 -> _seeMore = SeeMore.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws for an absent or null items or title, so the !! below cannot fail. An
      // empty items list passes the check.
      if (_items == null) {
        missingField(reader, "items")
      }
      if (_title == null) {
        missingField(reader, "title")
      }
      return com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment(
        items = _items!!,
        seeMore = _seeMore,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment
    ) {
      writer.name("items")
      // The same obj(true).list() wrapping as in fromJson is used here, so each element is written
      // as its own JSON object.
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("seeMore")
      SeeMore.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.seeMore)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Item : Adapter<com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.Item> {
    /**
     * Only __typename is read in the first pass. The fragment's fields are read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.Item {
      var fragment: CommercialServicesWidgetItemFragment? = null

      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reads the same object again for the fragment's own fields
      reader.rewind()
      // The fragment is parsed before __typename is checked, so an error in the fragment's own
      // fields surfaces before a missing __typename does.
      fragment = CommercialServicesWidgetItemFragmentImpl_ResponseAdapter.CommercialServicesWidgetItemFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.Item(
        __typename = __typename!!,
        commercialServicesWidgetItemFragment = fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name precedes this call, so the item fragment's fields are written flat into the
      // same object as __typename.
      CommercialServicesWidgetItemFragmentImpl_ResponseAdapter.CommercialServicesWidgetItemFragment.toJson(writer,
          customScalarAdapters, value.commercialServicesWidgetItemFragment)
    }
  }

  /**
   * Follows the same two-pass pattern as Item, reading __typename first and then NamedUrlFragment
   * from the same object. A missing link is handled by the parent's nullable() wrapper, not here.
   */
  object SeeMore : Adapter<com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.SeeMore> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.SeeMore {
      var fragment: NamedUrlFragment? = null

      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reads the same object again for the fragment's own fields
      reader.rewind()
      fragment = NamedUrlFragmentImpl_ResponseAdapter.NamedUrlFragment.fromJson(reader,
          customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.SeeMore(
        __typename = __typename!!,
        namedUrlFragment = fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CommercialServicesWidgetFragment.SeeMore
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The NamedUrlFragment fields are written flat into the object that already holds
      // __typename.
      NamedUrlFragmentImpl_ResponseAdapter.NamedUrlFragment.toJson(writer, customScalarAdapters,
          value.namedUrlFragment)
    }
  }
}
