/*
 * Converts a collection object and its list of values between JSON and CollectionFragment. The
 * outer adapter reads an optional code and a required values array, and hands each array element
 * to the Value adapter through obj(true).list(). Value reads __typename, rewinds the same element
 * and passes it to CollectionValueFragment's adapter, so each element is parsed twice. toJson
 * mirrors this order and always writes the code key.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CollectionFragmentImpl_ResponseAdapter {
  object CollectionFragment : Adapter<com.elsavia.data.models.graphql.fragment.CollectionFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "values"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CollectionFragment {
      var _code: String? = null
      var _values: List<com.elsavia.data.models.graphql.fragment.CollectionFragment.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) gives Value a buffered object reader, which the rewind inside Value.fromJson
          // relies on; list() applies it to each array element in turn.
          1 -> _values = Value.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code may be absent and then stays null, but an absent values key fails here.
      if (_values == null) {
        missingField(reader, "values")
      }
      return com.elsavia.data.models.graphql.fragment.CollectionFragment(
        code = _code,
        values = _values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CollectionFragment
    ) {
      writer.name("code")
      // Because the name is written unconditionally, the code key always appears, carrying JSON
      // null when code is null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("values")
      // This uses the same obj(true).list() chain as fromJson, so each value is written as its own
      // JSON object.
      Value.obj(true).list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object Value : Adapter<com.elsavia.data.models.graphql.fragment.CollectionFragment.Value> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CollectionFragment.Value {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rereading the element from its start lets CollectionValueFragment's adapter see all of its
      // fields, not only those after __typename.
      reader.rewind()
      val collectionValueFragment =
          CollectionValueFragmentImpl_ResponseAdapter.CollectionValueFragment.fromJson(reader, customScalarAdapters)
      if (_typename == null) {
        // This check runs only after the nested parse, so an error there is raised before a
        // missing __typename.
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.CollectionFragment.Value(
        __typename = _typename,
        collectionValueFragment = collectionValueFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CollectionFragment.Value
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CollectionValueFragmentImpl_ResponseAdapter.CollectionValueFragment.toJson(writer, customScalarAdapters,
          value.collectionValueFragment)
    }
  }
}
