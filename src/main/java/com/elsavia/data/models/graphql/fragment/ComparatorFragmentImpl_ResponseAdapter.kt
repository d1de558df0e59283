/*
 * Converts the comparator fragment to and from JSON. ComparatorFragment reads the label and the
 * optional properties array, and passes each array element to Property. Property reads __typename,
 * rewinds, and lets PropertyComparisonFragmentImpl_ResponseAdapter parse the same element into the
 * property fragment. toJson mirrors this path, writing each property's __typename followed by the
 * fragment's fields in one object.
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

public object ComparatorFragmentImpl_ResponseAdapter {
  public object ComparatorFragment : Adapter<com.elsavia.data.models.graphql.fragment.ComparatorFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("label", "properties")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ComparatorFragment {
      var _label: String? = null
      var _properties: List<com.elsavia.data.models.graphql.fragment.ComparatorFragment.Property?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out: each element is a buffered object so
          // Property can rewind, each element may be null, the elements form a list, and the whole
          // list may be null. For example, a properties array of null followed by one object gives
          // a two-item list whose first item is null, while a JSON null or a missing key leaves
          // properties null.
          1 -> _properties = Property.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only label is required; if it is missing, missingField raises an error.
      return com.elsavia.data.models.graphql.fragment.ComparatorFragment(
        label = _label ?: missingField(reader, "label"),
        properties = _properties
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ComparatorFragment,
    ) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("properties")
      Property.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.properties)
    }
  }

  public object Property : Adapter<com.elsavia.data.models.graphql.fragment.ComparatorFragment.Property> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read as the Address adapter for companies: __typename first, then a
     * rewind and a second read for the fragment fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ComparatorFragment.Property {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val propertyComparisonFragment =
          PropertyComparisonFragmentImpl_ResponseAdapter.PropertyComparisonFragment.fromJson(reader,
          customScalarAdapters)
      // Every non-null property element must carry __typename, otherwise missingField raises an
      // error.
      return com.elsavia.data.models.graphql.fragment.ComparatorFragment.Property(
        __typename = __typename ?: missingField(reader, "__typename"),
        propertyComparisonFragment = propertyComparisonFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ComparatorFragment.Property,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PropertyComparisonFragmentImpl_ResponseAdapter.PropertyComparisonFragment.toJson(writer,
          customScalarAdapters, value.propertyComparisonFragment)
    }
  }
}
