/*
 * Converts comparator fragment JSON to and from its Kotlin model. The outer adapter reads a
 * required label and an optional list of properties. Each property object goes to the Property
 * adapter, which reads its __typename, then rewinds and passes the same object to the
 * PropertyComparisonFragment adapter, so each property carries both. Writing follows the same path
 * in reverse.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UnusedImport")
object ComparatorFragmentImpl_ResponseAdapter {

  object ComparatorFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ComparatorFragment> {
    /**
     * The order of this list matters: selectName returns 0 for label and 1 for properties, and the
     * when branches match on those indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf("label", "properties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ComparatorFragment {
      var label: String? = null
      var properties: List<com.elsavia.catalog.models.graphql.fragment.ComparatorFragment.Property?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable allows "properties": null, and the inner one allows null entries,
          // so [null, {...}] gives a two-item list whose first item is null. obj(true) buffers
          // each property so Property can rewind within it.
          1 -> properties = Property.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // label!! throws if the response had no label field, because the model requires one.
      return com.elsavia.catalog.models.graphql.fragment.ComparatorFragment(
        label = label!!,
        properties = properties
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ComparatorFragment) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("properties")
      Property.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.properties)
    }
  }

  object Property : Adapter<com.elsavia.catalog.models.graphql.fragment.ComparatorFragment.Property> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ComparatorFragment.Property {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A property object without __typename fails here with IllegalStateException instead of
      // producing a partial model.
      check(__typename != null) {
        "__typename was not found"
      }

      // The loop above has consumed the object. Rewinding to its start lets the nested fragment
      // adapter read the fields again from the beginning.
      reader.rewind()
      val propertyComparisonFragment = PropertyComparisonFragmentImpl_ResponseAdapter.PropertyComparisonFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.ComparatorFragment.Property(
        __typename = __typename!!,
        propertyComparisonFragment = propertyComparisonFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ComparatorFragment.Property) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written here, so the nested fragment's fields go into the same JSON object as
      // __typename.
      PropertyComparisonFragmentImpl_ResponseAdapter.PropertyComparisonFragment.toJson(writer, customScalarAdapters, value.propertyComparisonFragment)
    }
  }
}
