/*
 * Converts the commercial services widget fragment between JSON and its data classes. The outer
 * adapter reads items, seeMore, subtitle and title, and hands each item and the seeMore object to
 * a nested adapter. Each nested adapter reads __typename first, then rewinds and passes the same
 * JSON object to a fragment adapter, so one object fills both the type name and the fragment
 * fields. Writing mirrors reading: fields go out in a fixed order, and each nested object is
 * flattened into a single JSON object.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PropertyName",
  "RemoveRedundantBackticks",
  "FunctionName",
  "RedundantExplicitType"
)
object CommercialServicesWidgetFragmentImpl_ResponseAdapter {
  /**
   * Builds one entry of items by combining __typename with the fields that the item fragment
   * adapter reads from the same JSON object.
   */
  object Item : Adapter<com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.Item> {
    /**
     * The position of each name in this list is the value selectName returns for it, so branch 0
     * below must stay aligned with "__typename".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.Item {
      var __typename: String? = null
      // The loop ends once selectName finds no more listed names in the object. Names that are not
      // listed, such as imageUrl, are left for the fragment adapter to read after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
  
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // Example: for {"__typename":"X","imageUrl":"i","title":"t"}, the loop keeps "X". After the
      // rewind, this call builds the fragment from imageUrl and title, and sets accessibilityLabel
      // and url to null.
      val fragment_commercialServicesWidgetItemFragment =
          CommercialServicesWidgetItemFragmentImpl_ResponseAdapter.CommercialServicesWidgetItemFragment.fromJson(reader, customScalarAdapters)
      // missingField does not return, so a missing __typename stops parsing here, even though the
      // fragment has already been read. After this line __typename is treated as non-null.
      if (__typename == null) missingField(reader, "__typename")
  
      return com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.Item(
        __typename = __typename,
        commercialServicesWidgetItemFragment = fragment_commercialServicesWidgetItemFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.Item,
    ) {
      // There is no beginObject here because the obj wrapper in the parent opens and closes the
      // object. As a result, __typename and the fragment fields written next share one flat JSON
      // object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CommercialServicesWidgetItemFragmentImpl_ResponseAdapter.CommercialServicesWidgetItemFragment.toJson(writer, customScalarAdapters, value.commercialServicesWidgetItemFragment)
  
    }
  }

  /**
   * Follows the same read, rewind and delegate pattern as Item, but pairs __typename with the
   * named URL fragment.
   */
  object SeeMore : Adapter<com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.SeeMore> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.SeeMore {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
  
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      val fragment_namedURLFragment =
          NamedUrlFragmentImpl_ResponseAdapter.NamedUrlFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
  
      return com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.SeeMore(
        __typename = __typename,
        namedUrlFragment = fragment_namedURLFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.SeeMore,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      NamedUrlFragmentImpl_ResponseAdapter.NamedUrlFragment.toJson(writer, customScalarAdapters, value.namedUrlFragment)
  
    }
  }

  /**
   * Top-level adapter for the widget: reads and writes the four widget fields and delegates the
   * nested objects to Item and SeeMore.
   */
  object CommercialServicesWidgetFragment : Adapter<com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment> {
    /**
     * Indices 0 to 3 here must match the branches in fromJson; reordering this list without
     * reordering the branches would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "items",
      "seeMore",
      "subtitle",
      "title"
    )
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment,
    ) {
      writer.name("items")
      // list() writes items as a JSON array, and obj(true) wraps each element in its own object.
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
      writer.name("seeMore")
      // nullable() writes a null seeMore as JSON null instead of calling the SeeMore adapter.
      SeeMore.obj(true).nullable().toJson(writer, customScalarAdapters, value.seeMore)
      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
  
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment {
      var items: List<com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.Item>? = null
      var seeMore: com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment.SeeMore? = null
      var subtitle: String? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each item object, which is what lets Item rewind over it and read it
          // a second time.
          0 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          // Both a JSON null and an absent seeMore leave the value null, and neither is treated as
          // an error.
          1 -> seeMore = SeeMore.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only items and title are required. A response with just those two fields yields null
      // seeMore and subtitle, and an empty items array passes this check.
      if (items == null) missingField(reader, "items")
      if (title == null) missingField(reader, "title")
      return com.elsavia.apollo.queries.fragment.CommercialServicesWidgetFragment(
          items = items,
          seeMore = seeMore,
          subtitle = subtitle,
          title = title
      )
    }
  }
}
