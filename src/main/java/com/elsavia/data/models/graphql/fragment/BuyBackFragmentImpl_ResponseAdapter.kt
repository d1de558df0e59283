/*
 * Reads and writes BuyBackFragment JSON for Apollo. fromJson matches each key against
 * RESPONSE_NAMES, stores the value in the slot for that index, and then builds the data class.
 * toJson writes the same five keys back in list order. Every property is nullable, so a missing
 * key yields null rather than an error.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object BuyBackFragmentImpl_ResponseAdapter {
  public object BuyBackFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.BuyBackFragment> {
    /**
     * These indexes must match the branch numbers in fromJson. "amount" is index 0 and is read as
     * a double; the other four are read as strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "amount",
      "category",
      "brand",
      "model",
      "grade"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.BuyBackFragment {
      var _amount: Double? = null
      var _category: String? = null
      var _brand: String? = null
      var _model: String? = null
      var _grade: String? = null

      // Any selectName result other than 0 to 4 ends the loop. A key repeated in the object
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _grade = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missingField checks here. A response holding only "brand" gives a fragment
      // whose other four properties are null.
      return com.elsavia.data.models.graphql.fragment.BuyBackFragment(
        amount = _amount,
        category = _category,
        brand = _brand,
        model = _model,
        grade = _grade
      )
    }

    /**
     * Emits name/value pairs only, so it must run inside an object the caller opened. Null
     * properties are written as JSON null, not omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.BuyBackFragment
    ) {
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
      writer.name("model")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
      writer.name("grade")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.grade)
    }
  }
}
