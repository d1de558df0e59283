/*
 * Converts a service category response, a code plus a list of services, between JSON and its
 * model. The category adapter reads both required fields in any order and passes each list element
 * to the Value adapter. Value reads __typename, rewinds to the start of that element, and hands
 * the whole element to the service fragment adapter. Writing reverses this: __typename comes
 * first, and the fragment's fields follow in the same object.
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

object InsuranceServiceCategoryFragmentImpl_ResponseAdapter {
  object InsuranceServiceCategoryFragment : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment> {
    /**
     * The when branches in fromJson depend on this order, with 0 for code and 1 for values.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "values")

    /**
     * Unlisted names are skipped, and -1 at the end of the object breaks the loop. If both
     * required fields are not seen by then, missingField raises an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment {
      var _code: String? = null
      var _values: List<com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment.Value>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // The buffered obj(true) wrapper is what allows Value.fromJson to rewind inside each
          // element.
          1 -> _values = Value.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty values array is accepted as an empty list; only an absent field fails.
      return com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment(
        code = _code ?: missingField(reader, "code"),
        values = _values ?: missingField(reader, "values"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("values")
      // Each service is written as its own object, because obj(true) opens and closes it around
      // Value.toJson.
      Value.obj(true).list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  object Value : Adapter<com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment.Value> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads each element twice, first for __typename and then in full through the service fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment.Value {
      var _asInsuranceServiceFragment__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _asInsuranceServiceFragment__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first field of the buffered element so the service fragment is not left
      // with an exhausted object.
      reader.rewind()
      val asInsuranceServiceFragment = InsuranceServiceFragmentImpl_ResponseAdapter.InsuranceServiceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment.Value(
        __typename = _asInsuranceServiceFragment__typename ?: missingField(reader, "__typename"),
        insuranceServiceFragment = asInsuranceServiceFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceServiceCategoryFragment.Value,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the service fragment's fields right after __typename in the same object.
      InsuranceServiceFragmentImpl_ResponseAdapter.InsuranceServiceFragment.toJson(writer, customScalarAdapters, value.insuranceServiceFragment)
    }
  }
}
